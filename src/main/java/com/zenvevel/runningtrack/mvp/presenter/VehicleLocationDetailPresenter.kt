/*
 * Fetches a single device record for the vehicle location detail screen and passes it to the view.
 * The model call is composed with RxUtils.load, then mapped through NetAnyFunc into one
 * PavingActualDeviceE. It is subscribed with an ErrorHandleSubscriber, so any error from the
 * request or from the mapping step goes to the injected RxErrorHandler.
 */
package com.zenvevel.runningtrack.mvp.presenter

import android.app.Application

import com.zenvevel.common.base.NetAnyFunc
import com.zenvevel.common.util.RxUtils
import com.zenvevel.runningtrack.mvp.contract.VehicleLocationDetailContract
import com.zenvevel.runningtrack.reponse.PavingActualDeviceE
import com.zenvevel.runningtrack.request.RPavingActualDevice
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class VehicleLocationDetailPresenter @Inject constructor(model: VehicleLocationDetailContract.Model, rootView: VehicleLocationDetailContract.View)
    : BasePresenter<VehicleLocationDetailContract.Model, VehicleLocationDetailContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * Takes the same RPavingActualDevice request as VehicleLocationDataPresenter, but NetAnyFunc
     * unwraps the response, so the view gets a PavingActualDeviceE instead of a wrapper.
     */
    fun queryPavingActualDataDevice(r: RPavingActualDevice) {
        mModel.queryPavingActualDataDevice(r)
                .compose(RxUtils.load(mRootView, this))
                .map(NetAnyFunc())
                .subscribe(object : ErrorHandleSubscriber<PavingActualDeviceE>(mErrorHandler) {
                    override fun onNext(t: PavingActualDeviceE) {
                        mRootView.setPavingActualDataDevice(t)
                    }
                })
    }
}
