// Stand-in for MVPArms' RepositoryManager: only the members this app calls.
package com.jess.arms.integration

import com.google.gson.Gson

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

/**
 * Builds one Retrofit on first use (so the base URL is read then, not at construction) and
 * keeps one service object per Api interface.
 */
class RepositoryManager(private val baseUrl: () -> String, private val gson: Gson) : IRepositoryManager {

    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    private val services = HashMap<Class<*>, Any>()

    @Synchronized
    override fun <T> obtainRetrofitService(service: Class<T>): T {
        var s = services[service]
        if (s == null) {
            s = retrofit.create(service) as Any
            services[service] = s
        }
        return service.cast(s)
    }
}
