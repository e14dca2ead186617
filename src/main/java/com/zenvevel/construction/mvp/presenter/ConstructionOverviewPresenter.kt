/*
 * Drives the construction overview screen. Each public method sends one paving query through the
 * Model, composes RxUtils.load with the view and this presenter, and hands the result to the
 * matching View setter. Judging by the subscriber types, load yields the reply's payload:
 * PavingFPE for the first page and NetListExt for the other three. NetListExtFunc then turns a
 * NetListExt into a List. Errors go to the injected RxErrorHandler through ErrorHandleSubscriber,
 * so onNext is the only callback each method overrides. The calls are independent, and none waits
 * for another.
 */
package com.zenvevel.construction.mvp.presenter

import android.app.Application

import com.zenvevel.common.base.NetListExtFunc
import com.zenvevel.common.util.RxUtils
import com.zenvevel.construction.mvp.contract.ConstructionOverviewContract
import com.zenvevel.construction.request.RPavingData
import com.zenvevel.construction.request.RPavingDataLayer
import com.zenvevel.construction.request.RPavingDataList
import com.zenvevel.construction.request.RPavingMileage
import com.zenvevel.construction.response.PavingDataLayerE
import com.zenvevel.construction.response.PavingDataListE
import com.zenvevel.construction.response.PavingFPE
import com.zenvevel.construction.response.PavingMileageE
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class ConstructionOverviewPresenter @Inject constructor(model: ConstructionOverviewContract.Model, rootView: ConstructionOverviewContract.View)
    : BasePresenter<ConstructionOverviewContract.Model, ConstructionOverviewContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    /**
     * mApplication and mAppManager are injected, but no method here uses them.
     */
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * Takes no input, because the first-page request is always sent as a default RPavingData.
     */
    fun queryPavingDataFirstPage() {
        mModel.queryPavingDataFirstPage(RPavingData())
                .compose(RxUtils.load(mRootView, this))
                .subscribe(object : ErrorHandleSubscriber<PavingFPE>(mErrorHandler) {
                    override fun onNext(t: PavingFPE) {
                        mRootView.setPavingDataFirstPage(t)
                    }
                })
    }

    fun queryPavingDataMileage(r: RPavingMileage) {
        // The map runs after load, so it converts the NetListExt payload, not the NetResponse,
        // into the List the subscriber expects; the layer and list queries follow the same order.
        mModel.queryPavingDataMileage(r)
                .compose(RxUtils.load(mRootView, this))
                .map(NetListExtFunc())
                .subscribe(object : ErrorHandleSubscriber<List<PavingMileageE>>(mErrorHandler) {
                    override fun onNext(t: List<PavingMileageE>) {
                        mRootView.setPavingDataMileage(t)
                    }
                })
    }

    fun queryPavingDataLayer(r: RPavingDataLayer) {
        mModel.queryPavingDataLayer(r)
                .compose(RxUtils.load(mRootView, this))
                .map(NetListExtFunc())
                .subscribe(object : ErrorHandleSubscriber<List<PavingDataLayerE>>(mErrorHandler) {
                    override fun onNext(t: List<PavingDataLayerE>) {
                        mRootView.setPavingDataLayer(t)
                    }
                })
    }

    fun queryPavingDataList(r: RPavingDataList) {
        mModel.queryPavingDataList(r)
                .compose(RxUtils.load(mRootView, this))
                .map(NetListExtFunc())
                .subscribe(object : ErrorHandleSubscriber<List<PavingDataListE>>(mErrorHandler) {
                    override fun onNext(t: List<PavingDataListE>) {
                        mRootView.setPavingDataList(t)
                    }
                })
    }
}
