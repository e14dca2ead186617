/*
 * Shows the login screen and checks the phone number and password before handing them to the
 * presenter. initData fills the form from values saved in shared preferences and picks which of
 * two layouts to show. btnClick routes the layout's button clicks. loginSuccessful opens the home
 * route and closes this screen; it is reached from the presenter through the contract, or directly
 * from the password-free button. getStr turns the protocol sentence into text with two tappable
 * links, each opening SysWebViewActivity.
 */
package com.zenvevel.common.view.mvp.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.zenvevel.common.R
import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.config.Constans
import com.zenvevel.common.config.NavigateUtil
import com.zenvevel.common.util.SectionUtil
import com.zenvevel.common.util.StringUtil
import com.zenvevel.common.util.ToastUtil
import com.zenvevel.common.view.di.component.DaggerLoginComponent
import com.zenvevel.common.view.di.module.LoginModule
import com.zenvevel.common.view.mvp.contract.LoginContract
import com.zenvevel.common.view.mvp.presenter.LoginPresenter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.DataHelper

import kotlinx.android.synthetic.main.activity_login.*

import me.jessyan.autosize.AutoSizeCompat

import per.goweii.anylayer.AnimatorHelper

class LoginActivity : IBaseActivity<LoginPresenter>(), LoginContract.View {

    /**
     * Returns false from the base-class hook; density is instead converted by hand in
     * getResources.
     */
    override fun useAutoSize(): Boolean = false

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLoginComponent
            .builder()
            .appComponent(appComponent)
            .loginModule(LoginModule(this))
            .build()
            .inject(this)
    }

    /**
     * Runs the density conversion each time resources are requested, so values read through this
     * activity use a design size of 1334 measured on height (the false argument chooses height
     * over width).
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensity(super.getResources(), 1334f, false)
        return super.getResources()
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_login

    override fun initData(savedInstanceState: Bundle?) {

        //清理无用缓存
        SectionUtil.clearCache()

        //关闭其他activity
        AppManager.getAppManager().killAll(LoginActivity::class.java)
        //判断是否有登录历史
        val userId = DataHelper.getStringSF(baseContext, "UserId")
        // With no stored UserId, or a blank one, layout 2 is shown and layout 1 hidden; otherwise
        // the layout defaults stand and btnSwitch can reveal layout 2 later. SettingActivity
        // removes UserId on logout, which leads into this branch.
        if (userId == null || userId.isBlank()) {
            login_layout_2.visibility = View.VISIBLE
            login_layout_1.visibility = View.GONE
        }

        // The saved account and password prefill the fields only when present; a null value leaves
        // its field as the layout sets it.
        var account = DataHelper.getStringSF(baseContext, "account")
        if (account != null) tvAccount.setText(account)
        var password = DataHelper.getStringSF(baseContext, "password")
        if (password != null) tvPsw.setText(password)

        // LinkMovementMethod lets the ClickableSpans built by getStr receive taps; without it the
        // links would be drawn but would not respond.
        tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        tvProtocol.text = getStr(getString(R.string.user_protocol_1) + getString(R.string.user_protocol_2) + getString(R.string.and) + getString(R.string.user_protocol_3))
    }

    /**
     * Checks run in order and only the first failure shows a toast. For example, an account of 123
     * fails isTel, so the password format and the agreement checkbox are not checked. The third
     * argument to login is the state of the box checkbox.
     */
    fun btnClick(v: View) {
        if (v.id == R.id.btnLogin) {
            if (tvAccount.text.isNullOrBlank() || tvPsw.text.isNullOrBlank()) {
                ToastUtil.show(baseContext, R.string.please_input_full_info)
            } else if (!StringUtil.isTel(tvAccount.text.toString())) {
                ToastUtil.show(baseContext, R.string.please_input_correct_tel)
            } else if (!StringUtil.isPassword(tvPsw.text.toString())) {
                ToastUtil.show(baseContext, R.string.please_input_correct_psw)
            } else if (!boxProtocol.isChecked) {
                ToastUtil.show(baseContext, R.string.user_protocol)
            } else {
                mPresenter?.login(tvAccount.text.toString(), tvPsw.text.toString(), box.isChecked)
            }
        } else if (v.id == R.id.btnLoginWithoutPsw) {
            // Skips all validation and goes straight to loginSuccessful.
            loginSuccessful()
        } else if (v.id == R.id.btnSwitch) {
            login_layout_2.visibility = View.VISIBLE
            // Hides layout 1 with a reveal-out animation from its top-left corner over 1000 ms.
            // Layout 2 is made visible first so it shows underneath, and layout 1 becomes GONE
            // only in onAnimationEnd so it stays in place while it animates.
            val anim = AnimatorHelper.createCircularRevealOutAnim(login_layout_1, 0, 0)
            anim.duration = 1000
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    login_layout_1.visibility = View.GONE
                }
            })
            anim.start()
        }
    }

    override fun loginSuccessful() {
        // Finishing after navigating means back from home does not return to this screen.
        NavigateUtil.navigation(this, Constans.homePage)
        finish()
    }

    /**
     * Finds each protocol name in str with indexOf and spans exactly its characters; a name
     * starting at 10 with length 4 covers 10 up to 14, exclusive. Both names must occur in str,
     * which holds because initData builds str from them. The first span opens the register
     * protocol page and the second the user agreement.
     */
    private fun getStr(str: String): SpannableString {
        val startStr1 = str.indexOf(getString(R.string.user_protocol_3))
        val endStr1 = startStr1 + getString(R.string.user_protocol_3).length

        val startStr2 = str.indexOf(getString(R.string.user_protocol_2))
        val endStr2 = startStr2 + getString(R.string.user_protocol_2).length

        var sb = SpannableString(str)
        val span1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(baseContext, SysWebViewActivity::class.java)
                        .putExtra("url", Constans.REGISTER_PROTOCOL)
                        .putExtra("title", getString(R.string.user_protocol_5))
                )
            }

            // Keeps the link blue and drops the default underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.BLUE
            }
        }
        sb.setSpan(span1, startStr1, endStr1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val span2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                launchActivity(Intent(baseContext, SysWebViewActivity::class.java)
                    .putExtra("url", Constans.USER_AGREEMENT)
                    .putExtra("title", getString(R.string.user_protocol_4)))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.BLUE
            }
        }
        sb.setSpan(span2, startStr2, endStr2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return sb
    }
}
