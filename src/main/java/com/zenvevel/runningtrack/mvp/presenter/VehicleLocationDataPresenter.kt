/*
 * Fetches device paving data for the vehicle location screen and hands it to the view. The
 * activity-scoped presenter asks its model for an observable and applies the shared RxUtils.load
 * transformer with the view and itself. It then subscribes with an ErrorHandleSubscriber, so
 * failures go to the injected RxErrorHandler rather than to the view.
 */
package com.zenvevel.runningtrack.mvp.presenter

import android.app.Application

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.util.RxUtils
import com.zenvevel.runningtrack.mvp.contract.VehicleLocationDataContract
import com.zenvevel.runningtrack.reponse.PavingActualDeviceE
import com.zenvevel.runningtrack.request.RPavingActualDevice
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class VehicleLocationDataPresenter @Inject constructor(model: VehicleLocationDataContract.Model, rootView: VehicleLocationDataContract.View)
    : BasePresenter<VehicleLocationDataContract.Model, VehicleLocationDataContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * No mapping step follows the request, so the view receives the whole NetListExt wrapper
     * rather than just its items.
     */
    fun queryPavingActualDataDevice(r: RPavingActualDevice) {
        mModel.queryPavingActualDataDevice(r)
                .compose(RxUtils.load(mRootView, this))
                .subscribe(object : ErrorHandleSubscriber<NetListExt<PavingActualDeviceE>>(mErrorHandler) {
                    override fun onNext(t: NetListExt<PavingActualDeviceE>) {
                        mRootView.setPavingActualDataDevice(t)
                    }
                })
    }
}
