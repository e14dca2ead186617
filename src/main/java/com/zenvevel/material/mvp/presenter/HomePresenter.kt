/*
 * Loads material data for HomeActivity and its tabs. Section lookups report to the activity's
 * view. The arrival and warning lists take the caller's view and a callback, so RxUtils.load binds
 * to the tab rather than the activity. Every request runs through the private load helper.
 */
package com.zenvevel.material.mvp.presenter

import android.app.Application

import com.zenvevel.common.base.BaseListView
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.common.util.CommonRequestUtils
import com.zenvevel.common.util.RxUtils
import com.zenvevel.material.entity.MaterialIntoE
import com.zenvevel.material.entity.QueryMaterialWarningE
import com.zenvevel.material.mvp.contract.HomeContract
import com.zenvevel.material.request.RQueryMaterialInto
import com.zenvevel.material.request.RQueryMaterialWarning
import com.zenvevel.material.request.RQueryOrgan
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.mvp.IView

import io.reactivex.Observable

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * The tabs (fragments) list through this presenter of their activity, each with itself as view.
 */
@ActivityScope
class HomePresenter @Inject constructor(model: HomeContract.Model, rootView: HomeContract.View)
    : BasePresenter<HomeContract.Model, HomeContract.View>(model, rootView) {
    /**
     * This field is injected after construction, so load must not run before injection finishes.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    /**
     * Used only to read the account id for the section query.
     */
    @Inject
    lateinit var mApplication: Application

    fun queryOrgan() {
        load(mModel.queryOrgan(RQueryOrgan(CommonRequestUtils.getAccountId(mApplication))), mRootView) {
            // A null result becomes an empty list, which matches the view's non-null parameter.
            mRootView.setQueryOrganSuc(it.result.orEmpty())
        }
    }

    fun queryMaterialInto(r: RQueryMaterialInto, view: BaseListView, onData: (NetListExt<MaterialIntoE>) -> Unit) {
        load(mModel.queryMaterialInto(r), view, onData)
    }

    fun queryMaterialWarning(r: RQueryMaterialWarning, view: BaseListView, onData: (NetListExt<QueryMaterialWarningE>) -> Unit) {
        load(mModel.queryMaterialWarning(r), view, onData)
    }

    /**
     * Shared pipeline: it composes RxUtils.load with the given view and this presenter, sends
     * errors to mErrorHandler, and hands each unwrapped reply to onData. The bound T : Any keeps
     * onData's argument non-null.
     */
    private fun <T : Any> load(request: Observable<NetResponse<T>>, view: IView, onData: (T) -> Unit) {
        request.compose(RxUtils.load(view, this))
            .subscribe(object : ErrorHandleSubscriber<T>(mErrorHandler) {
                override fun onNext(t: T) = onData(t)
            })
    }
}
