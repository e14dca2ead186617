/*
 * Password change screen. Submit checks the three fields in order — all filled, new password
 * accepted by StringUtil.isPassword, confirmation equal — and shows the first failing message.
 * Only then does it call CommonApi's updatePassword with the account id, old and new password. On
 * success, a remembered password stored by LoginPresenter is replaced, so a later auto-filled
 * login uses the new one.
 */
package com.zenvevel.common.view.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText

import com.zenvevel.common.R
import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.util.CommonRequestUtils
import com.zenvevel.common.util.RxUtils
import com.zenvevel.common.util.StringUtil
import com.zenvevel.common.util.ToastUtil
import com.zenvevel.common.view.request.RUpdatePassword
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.DataHelper

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 修改密码：原密码、新密码、确认新密码
 */
class ResetPasswordActivity : IBaseActivity<IPresenter>() {

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_reset_password

    override fun initData(savedInstanceState: Bundle?) {
        setTitle(R.string.reset_psw_title)
        findViewById<View>(R.id.btnSubmit).setOnClickListener { submit() }
    }

    private fun submit() {
        val oldPsw = findViewById<EditText>(R.id.etOldPsw).text.toString()
        val newPsw = findViewById<EditText>(R.id.etNewPsw).text.toString()
        val confirmPsw = findViewById<EditText>(R.id.etConfirmPsw).text.toString()
        // The branches are checked top to bottom, so only the first problem found is reported.
        when {
            oldPsw.isBlank() || newPsw.isBlank() || confirmPsw.isBlank() ->
                ToastUtil.show(baseContext, R.string.please_input_full_info)
            // The format rule applies only to the new password; the old one is sent as typed.
            !StringUtil.isPassword(newPsw) ->
                ToastUtil.show(baseContext, R.string.please_input_correct_psw)
            // The format check runs first, so a badly formed new password gets that message even
            // when the confirmation also differs.
            newPsw != confirmPsw ->
                ToastUtil.show(baseContext, R.string.reset_psw_not_same)
            else -> {
                // The server checks the old password; a rejection goes through the RxErrorHandler
                // and the screen stays open.
                CommonRequestUtils.commonApi(this)
                    .updatePassword(RUpdatePassword(CommonRequestUtils.getAccountId(this), oldPsw, newPsw))
                    .compose(RxUtils.load<Any>(this, null))
                    .subscribe(object : ErrorHandleSubscriber<Any>(CommonRequestUtils.appComponent(this).rxErrorHandler()) {
                        override fun onNext(t: Any) {
                            // 记住了密码的，换成新密码
                            if (DataHelper.getStringSF(baseContext, "password") != null) {
                                DataHelper.setStringSF(baseContext, "password", newPsw)
                            }
                            ToastUtil.show(baseContext, R.string.reset_psw_success)
                            finish()
                        }
                    })
            }
        }
    }
}
