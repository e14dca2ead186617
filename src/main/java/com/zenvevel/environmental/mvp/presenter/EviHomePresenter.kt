/*
 * Drives the environmental home screen. Each public method subscribes to one model request through
 * RxUtils.load, which is bound to this presenter and its view. Failures go to mErrorHandler
 * through ErrorHandleSubscriber. Successful replies go to the view, except protection devices,
 * which are only kept in deviceList. The three calls are independent and can be made in any order.
 */
package com.zenvevel.environmental.mvp.presenter

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.util.RxUtils
import com.zenvevel.environmental.EviChartE
import com.zenvevel.environmental.EviLast
import com.zenvevel.environmental.ProtectionDeviceE
import com.zenvevel.environmental.REvi
import com.zenvevel.environmental.RProtectionDevice
import com.zenvevel.environmental.mvp.contract.EviHomeContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class EviHomePresenter @Inject constructor(model: EviHomeContract.Model, rootView: EviHomeContract.View)
    : BasePresenter<EviHomeContract.Model, EviHomeContract.View>(model, rootView) {
    /**
     * This field is injected after construction, so it must not be read in the constructor; every
     * subscriber below needs it.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * Stays null until queryProtectionDevice first succeeds. Each later success replaces the list
     * rather than merging into it, and no view callback announces the change.
     */
    var deviceList: List<ProtectionDeviceE>? = null

    fun queryProtectionDevice(r: RProtectionDevice) {
        mModel.queryProtectionDevice(r)
                .compose(RxUtils.load(mRootView, this))
                .subscribe(object : ErrorHandleSubscriber<NetListExt<ProtectionDeviceE>>(mErrorHandler) {
                    override fun onNext(t: NetListExt<ProtectionDeviceE>) {
                        deviceList = t.result
                    }
                })
    }

    fun queryLast(r: REvi) {
        mModel.queryLast(r)
                .compose(RxUtils.load(mRootView, this))
                .subscribe(object : ErrorHandleSubscriber<NetListExt<EviLast>>(mErrorHandler) {
                    override fun onNext(t: NetListExt<EviLast>) {
                        // Only the first row is used; a null or empty result gives the view null.
                        mRootView.updateLast(t.result?.firstOrNull())
                    }
                })
    }

    fun getChartData(r: REvi) {
        mModel.getChartData(r)
                .compose(RxUtils.load(mRootView, this))
                .subscribe(object : ErrorHandleSubscriber<NetListExt<EviChartE>>(mErrorHandler) {
                    override fun onNext(t: NetListExt<EviChartE>) {
                        mRootView.updateChartData(t.result)
                    }
                })
    }
}
