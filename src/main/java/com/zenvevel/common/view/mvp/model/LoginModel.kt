/*
 * Activity-scoped login Model that forwards the request to the CommonApi Retrofit service obtained
 * from the repository manager. It returns the service's Observable as is, leaving threading,
 * loading state and error handling to the presenter's chain.
 */
package com.zenvevel.common.view.mvp.model

import android.app.Application

import com.zenvevel.common.CommonApi
import com.zenvevel.common.base.NetResponse
import com.zenvevel.common.view.entity.LoginE
import com.zenvevel.common.view.mvp.contract.LoginContract
import com.zenvevel.common.view.request.RLogin
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class LoginModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    LoginContract.Model {

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun login(r: RLogin): Observable<NetResponse<LoginE>> {
        // The request goes out only when the presenter subscribes, since a Retrofit Observable
        // does nothing until then.
        return mRepositoryManager.obtainRetrofitService(CommonApi::class.java).login(r)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
