/*
 * Shows the settings screen: user name, avatar, app version, cache size and entry points to other
 * features. initData fills these from device storage and shows or hides rows by API level and
 * account type, onResume refreshes the unread-message dot, and btnClick dispatches all row clicks.
 * A picked avatar returns through onActivityResult, which shows it at once and asks the presenter
 * to upload it; updatePicSuccessful then saves the new URL into the stored user. Logout goes
 * through a confirm dialog, then the presenter, then loginOutSuccessful.
 */
package com.zenvevel.common.view.mvp.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import com.zenvevel.common.R
import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.config.Constans
import com.zenvevel.common.config.NavigateUtil
import com.zenvevel.common.util.CacheClearUtil
import com.zenvevel.common.util.CommonRequestUtils
import com.zenvevel.common.util.GlideUtil
import com.zenvevel.common.util.PicSelUtil
import com.zenvevel.common.util.PushUtil
import com.zenvevel.common.util.TimeUtil
import com.zenvevel.common.util.ToastUtil
import com.zenvevel.common.util.toStr
import com.zenvevel.common.view.di.component.DaggerSettingComponent
import com.zenvevel.common.view.di.module.SettingModule
import com.zenvevel.common.view.entity.LoginE
import com.zenvevel.common.view.layer.DialogUtil
import com.zenvevel.common.view.mvp.contract.SettingContract
import com.zenvevel.common.view.mvp.presenter.SettingPresenter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.DeviceUtils

import kotlinx.android.synthetic.main.activity_setting.*

import org.simple.eventbus.EventBus

class SettingActivity : IBaseActivity<SettingPresenter>(), SettingContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSettingComponent
            .builder()
            .appComponent(appComponent)
            .settingModule(SettingModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_setting

    override fun initData(savedInstanceState: Bundle?) {
        tvCache.text = CacheClearUtil.getCacheSize(applicationContext)
        tvVersionName.text = DeviceUtils.getVersionName(applicationContext)
        (DataHelper.getDeviceData(baseContext, "user") as LoginE?)?.let {
            tvName.text = it.organ + "-" + it.account_name
            tvTime.text = TimeUtil.getNow().toStr("yyyy-MM-dd HH:mm")
            it.url?.let {
                GlideUtil.display(baseContext, it, imageHead, R.mipmap.img_personal_mine)
            }
        }

        // The listener ignores both arguments, so toggling the switch triggers no action.
        pushSwitch.setOnCheckedChangeListener { _, _ -> }

        // The battery row appears only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) batteryRl.visibility = View.VISIBLE

        // Account type 2 hides the work log entry; any other value shows it.
        if (Constans.accountType == 2) btnWorkLog.visibility = View.GONE else btnWorkLog.visibility = View.VISIBLE

    }

    /**
     * Requested on every resume, so the red dot is refreshed each time the screen returns to the
     * foreground; the count argument is not used.
     */
    override fun onResume() {
        super.onResume()
        //消息界面小红点
        CommonRequestUtils.getNewMsg(this, this) { havNewMsg: Boolean, num: Int ->
            redPoint.visibility = if (havNewMsg) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // parseIntent gives null for results that are not a picture pick. Otherwise the first path
        // is displayed immediately and sent to the presenter, before the upload is confirmed.
        var result = PicSelUtil.parseIntent(requestCode, resultCode, data)
        if (result != null) {
            GlideUtil.display(baseContext, result.get(0), imageHead, R.mipmap.img_personal_mine)
            mPresenter?.updatePic(result.get(0))
        }
    }

    fun btnClick(view: View) {
        when (view.id) {
            R.id.btnOutLogin -> {
                DialogUtil.showDialog(this, "是否退出当前账号？", object : DialogUtil.ConfirmListener {
                    override fun onConfirm() {
                        mPresenter?.loginOut()
                    }
                })
            }
            R.id.btnHardware -> {
                ToastUtil.show(baseContext, "正在开发中...")
            }
            R.id.btnPermission -> {
                ToastUtil.show(baseContext, "正在开发中...")
            }
            R.id.btnVersion -> {
            }
            R.id.btnResetPsw -> {
                launchActivity(ResetPasswordActivity::class.java)
            }
            R.id.btnClearCache -> {
                // The size is read again after clearing, so the label shows what remains.
                CacheClearUtil.clearCache(applicationContext)
                tvCache.text = CacheClearUtil.getCacheSize(applicationContext)
            }
            R.id.imageHead -> {
                // The chosen picture comes back through onActivityResult.
                PicSelUtil.selPicture(this, 1)
            }
            R.id.btnFastAdd, R.id.btnCustomize -> {
            }
            R.id.btnSign -> {
                NavigateUtil.navigation(this, "/attend/HomeActivity")
            }
            R.id.btnWorkMsg -> {
                NavigateUtil.navigation(this, "/msg/HomeActivity")
            }
            R.id.btnWorkLog -> {
                NavigateUtil.newIntent("/log/LogMainActivity").navigation(this)
            }
            R.id.backgroundRl -> {
                // Runs only on API 23 and above; on older versions this click does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PushUtil.requestWhiteList(this)
                }
            }
            R.id.batteryRl -> {
                DialogUtil.showDialog(this, "为使您能更好的收到消息，避免漏过重要信息，建议您打开后台权限", object : DialogUtil.ConfirmListener {
                    override fun onConfirm() {
                        // this@SettingActivity is needed because a plain this inside the listener
                        // object refers to the listener, not the activity.
                        PushUtil.requestBackstagePower(this@SettingActivity)
                    }
                })
            }
            R.id.btnUserAgreement -> {
                launchActivity(Intent(baseContext, SysWebViewActivity::class.java)
                    .putExtra("url", Constans.USER_AGREEMENT)
                    .putExtra("title", getString(R.string.user_protocol_4)))
            }
            R.id.btnPrivacyPolicy -> {
                startActivity(Intent(baseContext, SysWebViewActivity::class.java)
                    .putExtra("url", Constans.REGISTER_PROTOCOL)
                    .putExtra("title", getString(R.string.user_protocol_5)))
            }
            R.id.btnIdeaBack -> {
                launchActivity(FkActivity::class.java)
            }
        }
    }

    /**
     * A null URL changes nothing. Otherwise the stored user gets the new URL and is saved back,
     * and an event with tag update_main_head is posted so listeners can refresh their avatar.
     */
    override fun updatePicSuccessful(picUrl: String?) {
        picUrl?.let {
            (DataHelper.getDeviceData(baseContext, "user") as LoginE?)?.let { user ->
                user.url = picUrl
                DataHelper.saveDeviceData(baseContext, "user", user)
                //通知更新界面
                EventBus.getDefault().post(1, "update_main_head")
            }
        }
    }

    override fun loginOutSuccessful() {
        // Removing UserId makes LoginActivity open with layout 2 shown; the saved account and
        // password are kept and prefill it.
        DataHelper.removeSF(baseContext, "UserId")
        launchActivity(LoginActivity::class.java)
        this@SettingActivity.finish()
    }

}
