// Stand-in for MVPArms' BaseApplication: only the members this app calls.
package com.jess.arms.base

import android.app.Application
import android.util.Log

import com.google.gson.Gson
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.integration.RepositoryManager

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener

/**
 * Builds the app-wide objects (AppComponent) in onCreate and lets AppManager follow the
 * activities. The app says where the server is (baseUrl, read when the first request is made) and
 * what to do with a failed request (responseErrorListener).
 */
abstract class BaseApplication : Application(), App {

    private lateinit var mAppComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        val gson = Gson()
        mAppComponent = AppComponentImpl(
            this,
            AppManager.getAppManager(),
            RepositoryManager({ baseUrl() }, gson),
            RxErrorHandler(this, responseErrorListener()),
            gson
        )
        AppManager.getAppManager().init(this)
    }

    override fun getAppComponent(): AppComponent = mAppComponent

    /**
     * The server's base URL, ending with "/".
     */
    abstract fun baseUrl(): String

    /**
     * Gets every error of a request that ends in an ErrorHandleSubscriber.
     */
    open fun responseErrorListener(): ResponseErrorListener =
        ResponseErrorListener { _, t -> Log.e("BaseApplication", "request failed", t) }

    private class AppComponentImpl(
        private val application: Application,
        private val appManager: AppManager,
        private val repositoryManager: IRepositoryManager,
        private val rxErrorHandler: RxErrorHandler,
        private val gson: Gson
    ) : AppComponent {
        override fun application(): Application = application

        override fun appManager(): AppManager = appManager

        override fun repositoryManager(): IRepositoryManager = repositoryManager

        override fun rxErrorHandler(): RxErrorHandler = rxErrorHandler

        override fun gson(): Gson = gson
    }
}
