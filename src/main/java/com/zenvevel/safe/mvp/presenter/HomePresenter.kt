/*
 * Fetches a token through the model and configures an EZOpenSDK instance. queryToken sends an
 * empty RToken, composes the stream with RxUtils.load against the root view, unwraps the response
 * to a single MonitorTokenE with NetAnyFunc, and sends failures to the injected RxErrorHandler.
 * The application, error handler and app manager are all field-injected.
 */
package com.zenvevel.safe.mvp.presenter

import android.app.Application
import com.zenvevel.common.base.NetAnyFunc
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.common.util.RxUtils
import com.zenvevel.safe.entity.MonitorTokenE
import com.zenvevel.safe.mvp.contract.HomeContract
import com.zenvevel.safe.request.RToken
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.videogo.openapi.EZOpenSDK
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class HomePresenter @Inject constructor(model: HomeContract.Model, rootView: HomeContract.View) :
        BasePresenter<HomeContract.Model, HomeContract.View>(model, rootView) {

    /**
     * These fields are filled after construction, so they can't be used in the constructor.
     */
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager

    fun queryToken(){
        mModel.queryYsyToken(RToken())
                .compose(RxUtils.load<NetResponse<NetListExt<MonitorTokenE>>>(mRootView, this, false))
                .map(NetAnyFunc<MonitorTokenE>())
                .subscribe(object : ErrorHandleSubscriber<MonitorTokenE>(mErrorHandler) {
                    override fun onNext(t: MonitorTokenE) {
                    }
                })
    }

    /**
     * Turns SDK logging on and then off, leaving it off. It then enables P2P and finally calls
     * initLib with the application and the given app key.
     */
    private fun initEz(application: Application, ezappkey: String){
        EZOpenSDK.showSDKLog(true)
        EZOpenSDK.showSDKLog(false)
        EZOpenSDK.enableP2P(true)
        EZOpenSDK.initLib(application, ezappkey)
    }

}
