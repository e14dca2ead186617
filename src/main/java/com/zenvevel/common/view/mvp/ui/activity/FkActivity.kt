/*
 * Feedback screen. The submit button checks that the text is not blank and then sends it, trimmed,
 * with the current account id to CommonApi's uploadFeedback. The request uses the app component's
 * RxErrorHandler; only after a successful response does the screen toast and close, while errors
 * leave it open with the text kept.
 */
package com.zenvevel.common.view.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText

import com.zenvevel.common.R
import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.util.CommonRequestUtils
import com.zenvevel.common.util.RxUtils
import com.zenvevel.common.util.ToastUtil
import com.zenvevel.common.view.request.RFeedback
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 意见反馈
 */
class FkActivity : IBaseActivity<IPresenter>() {

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_fk

    override fun initData(savedInstanceState: Bundle?) {
        setTitle(R.string.fk_title)
        // Each tap sends a separate request; nothing here stops a second tap while the first is
        // pending.
        findViewById<View>(R.id.btnSubmit).setOnClickListener { submit() }
    }

    private fun submit() {
        val content = findViewById<EditText>(R.id.etContent).text.toString()
        // Whitespace-only input counts as empty, and no request is sent.
        if (content.isBlank()) {
            ToastUtil.show(baseContext, R.string.fk_empty)
            return
        }
        // No presenter backs this screen, so the API is taken directly from CommonRequestUtils.
        CommonRequestUtils.commonApi(this)
            .uploadFeedback(RFeedback(CommonRequestUtils.getAccountId(this), content.trim()))
            .compose(RxUtils.load<Any>(this, null))
            .subscribe(object : ErrorHandleSubscriber<Any>(CommonRequestUtils.appComponent(this).rxErrorHandler()) {
                override fun onNext(t: Any) {
                    ToastUtil.show(baseContext, R.string.fk_success)
                    // Closes only on success, so after an error the user can edit the text and
                    // retry.
                    finish()
                }
            })
    }
}
