/*
 * Drives the environmental list screen. getChartData subscribes to the model through RxUtils.load,
 * sends errors to mErrorHandler, and forwards each successful paged reply to the view unchanged.
 */
package com.zenvevel.environmental.mvp.presenter

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.util.RxUtils
import com.zenvevel.environmental.EviChartE
import com.zenvevel.environmental.REvi
import com.zenvevel.environmental.mvp.contract.EviListContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class EviListPresenter @Inject constructor(model: EviListContract.Model, rootView: EviListContract.View)
    : BasePresenter<EviListContract.Model, EviListContract.View>(model, rootView) {
    /**
     * Dagger injects this field after construction, so getChartData must not run before injection
     * finishes.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    fun getChartData(r: REvi) {
        mModel.getChartData(r)
                .compose(RxUtils.load(mRootView, this))
                .subscribe(object : ErrorHandleSubscriber<NetListExt<EviChartE>>(mErrorHandler) {
                    override fun onNext(t: NetListExt<EviChartE>) {
                        // Passes the whole NetListExt, so the view can read the paging data as
                        // well as the rows.
                        mRootView.updateData(t)
                    }
                })
    }
}
