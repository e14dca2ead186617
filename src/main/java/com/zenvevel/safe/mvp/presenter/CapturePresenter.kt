/*
 * Loads one page of camera captures through the video monitor model's querySafeSmartCapture. It
 * attaches RxUtils.load for this view and presenter, then passes the whole NetListExt to the view.
 * Failures go to the injected RxErrorHandler.
 */
package com.zenvevel.safe.mvp.presenter

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.util.RxUtils
import com.zenvevel.safe.entity.CaptureE
import com.zenvevel.safe.mvp.contract.CaptureContract
import com.zenvevel.safe.mvp.contract.VideoMonitorContract
import com.zenvevel.safe.request.RCapture
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class CapturePresenter @Inject constructor(model: VideoMonitorContract.Model, rootView: CaptureContract.View)
    : BasePresenter<VideoMonitorContract.Model, CaptureContract.View>(model, rootView) {

    @Inject lateinit var mErrorHandler: RxErrorHandler

    /**
     * RCapture takes the section id first and the page second, the reverse of this method's
     * parameters.
     */
    fun queryCapture(page: Int, organId: Int) {
        mModel.querySafeSmartCapture(RCapture(organId, page))
                .compose<NetListExt<CaptureE>>(RxUtils.load(mRootView, this))
                .subscribe(object : ErrorHandleSubscriber<NetListExt<CaptureE>>(mErrorHandler) {
                    override fun onNext(t: NetListExt<CaptureE>) {
                        mRootView.updateData(t)
                    }
                })
    }
}
