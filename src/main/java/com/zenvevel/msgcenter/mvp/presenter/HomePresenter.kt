/*
 * Loads the message home screen's unread counts per module. It builds an RQueryMsg from the
 * account id that CommonRequestUtils reads from the Application, sends it through the model,
 * attaches RxUtils.load for this view and presenter, unwraps the list with NetListExtFunc and
 * passes it to the view. Failures go to the injected RxErrorHandler.
 */
package com.zenvevel.msgcenter.mvp.presenter

import android.app.Application

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetListExtFunc
import com.zenvevel.common.util.CommonRequestUtils
import com.zenvevel.common.util.RxUtils
import com.zenvevel.msgcenter.entity.MsgHomeE
import com.zenvevel.msgcenter.mvp.contract.HomeContract
import com.zenvevel.msgcenter.request.RQueryMsg
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class HomePresenter @Inject constructor(model: HomeContract.Model, rootView: HomeContract.View)
    : BasePresenter<HomeContract.Model, HomeContract.View>(model, rootView) {
    /**
     * Both fields are set by field injection after construction, so they must not be used from the
     * constructor.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application

    /**
     * Always asks for page 0 and ignores any later pages.
     */
    fun getData() {
        mModel.queryMessageMsgRelationTypeStat(RQueryMsg(account_id_union = CommonRequestUtils.getAccountId(mApplication), page = 0))
                .compose(RxUtils.load<NetListExt<MsgHomeE>>(mRootView, this))
                .map(NetListExtFunc())
                .subscribe(object : ErrorHandleSubscriber<List<MsgHomeE>>(mErrorHandler) {
                    override fun onNext(t: List<MsgHomeE>) {
                        mRootView.updateData(t)
                    }
                })
    }
}
