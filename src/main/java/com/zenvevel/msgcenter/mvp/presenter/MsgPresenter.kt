/*
 * Drives the message list. One path sends a paged query for one module and account and passes the
 * whole NetListExt to the view. The other path sends a status change for a message and calls
 * msgRead on the view only when that change succeeds. Both paths use RxUtils.load with the view
 * and report failures through the injected RxErrorHandler.
 */
package com.zenvevel.msgcenter.mvp.presenter

import android.app.Application

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.util.CommonRequestUtils
import com.zenvevel.common.util.RxUtils
import com.zenvevel.common.view.entity.MsgE
import com.zenvevel.msgcenter.mvp.contract.MsgContract
import com.zenvevel.msgcenter.request.RQueryMsg
import com.zenvevel.msgcenter.request.RUpdateMsg
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class MsgPresenter @Inject constructor(model: MsgContract.Model, rootView: MsgContract.View)
    : BasePresenter<MsgContract.Model, MsgContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application

    /**
     * The module is sent as module_eng_union, and the page number is 0-based as the activity
     * counts it.
     */
    fun queryMessageMsg(module: String, page: Int) {
        mModel.queryMessageMsg(RQueryMsg(account_id_union = CommonRequestUtils.getAccountId(mApplication), module_eng_union = module, page = page))
                .compose(RxUtils.load<NetListExt<MsgE>>(mRootView, this))
                .subscribe(object : ErrorHandleSubscriber<NetListExt<MsgE>>(mErrorHandler) {
                    override fun onNext(t: NetListExt<MsgE>) {
                        mRootView.setMsg(t)
                    }
                })
    }

    /**
     * Status 2 means read in RUpdateMsg's scheme. The same MsgE object goes back to the view, so
     * its change shows in the adapter's data.
     */
    fun updateMessageMsg(msg: MsgE) {
        mModel.updateMessageMsg(RUpdateMsg(msg.msg_id, 2))
                .compose(RxUtils.load<Any>(mRootView, this))
                .subscribe(object : ErrorHandleSubscriber<Any>(mErrorHandler) {
                    override fun onNext(t: Any) {
                        // Runs only on success. On failure the message stays unread and is not
                        // opened.
                        mRootView.msgRead(msg)
                    }
                })
    }
}
