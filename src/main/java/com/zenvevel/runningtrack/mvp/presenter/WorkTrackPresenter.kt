/*
 * Loads the list of paving records for the work track screen and delivers it to the view. The
 * model's observable goes through RxUtils.load with the view and presenter, then NetListExtFunc
 * turns the response into a plain List<PavingActualE>. An ErrorHandleSubscriber sends any error
 * from the request or the mapping to the injected RxErrorHandler.
 */
package com.zenvevel.runningtrack.mvp.presenter

import android.app.Application

import com.zenvevel.common.base.NetListExtFunc
import com.zenvevel.common.util.RxUtils
import com.zenvevel.runningtrack.mvp.contract.WorkTrackContract
import com.zenvevel.runningtrack.reponse.PavingActualE
import com.zenvevel.runningtrack.request.RPavingActualList
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class WorkTrackPresenter @Inject constructor(model: WorkTrackContract.Model, rootView: WorkTrackContract.View)
    : BasePresenter<WorkTrackContract.Model, WorkTrackContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mAppManager: AppManager

    fun queryPavingActualDataList(r: RPavingActualList) {
        mModel.queryPavingActualDataList(r)
                .compose(RxUtils.load(mRootView, this))
                .map(NetListExtFunc())
                .subscribe(object : ErrorHandleSubscriber<List<PavingActualE>>(mErrorHandler) {
                    // Runs once for each emitted list, and the view gets that list already
                    // unwrapped from its response.
                    override fun onNext(t: List<PavingActualE>) {
                        mRootView.setPavingActualDataList(t)
                    }
                })
    }
}
