/*
 * Runs shared server requests that belong to no single screen: the unread-message check and the
 * section list. Both build their Retrofit service from the App's AppComponent and send the
 * logged-in account id from getAccountId. Replies pass through RxUtils.load, which unwraps
 * NetResponse and can show the view's loading. getNewMsg only logs failures, while getSection
 * hands them to the framework's RxErrorHandler.
 */
package com.zenvevel.common.util

import android.content.Context

import com.zenvevel.common.CommonApi
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.view.entity.LoginE
import com.zenvevel.common.view.entity.MsgE
import com.zenvevel.common.view.entity.OrgEntity
import com.zenvevel.common.view.request.RQueryOrganList
import com.zenvevel.msgcenter.MsgApi
import com.zenvevel.msgcenter.request.RQueryMsg
import com.jess.arms.base.App
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IView
import com.jess.arms.utils.DataHelper

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 不属于某个界面的公共请求：未读消息、标段列表
 */
object CommonRequestUtils {

    /**
     * Casts the application context to the framework's App; any other Application class fails with
     * ClassCastException.
     */
    fun appComponent(context: Context): AppComponent = (context.applicationContext as App).appComponent

    fun commonApi(context: Context): CommonApi =
        appComponent(context).repositoryManager().obtainRetrofitService(CommonApi::class.java)

    /**
     * 登录用户的Id（DataHelper "user"，没有时取 "UserId"）
     */
    fun getAccountId(context: Context): Int {
        // The cached LoginE under device data "user" wins; otherwise the stored "UserId" string is
        // parsed, and a missing or non-numeric value gives 0.
        val user = DataHelper.getDeviceData(context, "user") as LoginE?
        return user?.account_id ?: (DataHelper.getStringSF(context, "UserId")?.toIntOrNull() ?: 0)
    }

    /**
     * 是否有未读消息：callback(有未读, 未读数量)；失败时不回调
     */
    fun getNewMsg(context: Context, view: IView?, callback: (Boolean, Int) -> Unit) {
        // Only total_count of the reply is read, so page 0 with msg_status 1 is enough.
        appComponent(context).repositoryManager().obtainRetrofitService(MsgApi::class.java)
            .queryMessageMsg(RQueryMsg(account_id_union = getAccountId(context), msg_status = 1, page = 0))
            .compose(RxUtils.load<NetListExt<MsgE>>(view, null, false))
            .subscribe(object : Observer<NetListExt<MsgE>> {
                // The Disposable is not kept and load gets no presenter, so the request runs until
                // it ends.
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: NetListExt<MsgE>) {
                    callback(t.total_count > 0, t.total_count)
                }

                override fun onError(e: Throwable) {
                    // Failure is only logged; callback is not called, so callers get no answer.
                    AppLog.e("查询未读消息失败：" + e.message)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 标段列表：请求后存入 SectionUtil 缓存，再回调
     */
    fun getSection(context: Context, view: IView?, showLoading: Boolean = true, callBack: (List<OrgEntity>) -> Unit) {
        // The component is fetched here for its RxErrorHandler, which receives any failure instead
        // of callBack.
        val component = appComponent(context)
        commonApi(context)
            .queryOrgan(RQueryOrganList(account_id = getAccountId(context)))
            .compose(RxUtils.load<NetListExt<OrgEntity>>(view, null, showLoading))
            .subscribe(object : ErrorHandleSubscriber<NetListExt<OrgEntity>>(component.rxErrorHandler()) {
                override fun onNext(t: NetListExt<OrgEntity>) {
                    // A null result becomes an empty list, which still replaces the cache and
                    // reaches callBack.
                    val list = t.result.orEmpty()
                    SectionUtil.setSections(list)
                    callBack(list)
                }
            })
    }
}
