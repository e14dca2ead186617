package com.zenvevel.g360.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.config.InitAppUtils
import com.zenvevel.common.util.NotificationUtil
import com.zenvevel.common.util.ToastUtil
import com.zenvevel.common.util.permission.PermissionUtil
import com.zenvevel.common.view.layer.DialogUtil
import com.zenvevel.common.view.mvp.ui.activity.LoginActivity
import com.zenvevel.g360.R
import com.zenvevel.g360.di.component.DaggerLaunchComponent
import com.zenvevel.g360.di.module.LaunchModule
import com.zenvevel.g360.mvp.contract.LaunchContract
import com.zenvevel.g360.mvp.presenter.LaunchPresenter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DataHelper
import java.util.Timer
import java.util.TimerTask

class LaunchActivity : IBaseActivity<LaunchPresenter>(), LaunchContract.View, PermissionUtil.PermissionCallBack {

    // Cancelled at destroy, so leaving the screen before the delay opens no login.
    private var timer: Timer? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLaunchComponent
                .builder()
                .appComponent(appComponent)
                .launchModule(LaunchModule(this))
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Any stored value other than -2 counts as a first install, and only the accept branch
        // writes -2, so the dialog keeps appearing until it is accepted.
        if (isFirstInstallApk())
            showAgreementDialog()
        else {
            getPermission()
        }
    }

    private fun initAMapPrivacyAgree() {
        MapsInitializer.updatePrivacyShow(baseContext, true, true);
        MapsInitializer.updatePrivacyAgree(baseContext, true);
        AMapLocationClient.updatePrivacyShow(baseContext, true, true)
        AMapLocationClient.updatePrivacyAgree(baseContext, true)
        ServiceSettings.updatePrivacyShow(baseContext, true, true)
        ServiceSettings.updatePrivacyAgree(baseContext, true)
    }

    override fun onGranted() {
        toDo()
    }

    override fun onFail() {
        toDo()
    }

    private fun toDo() {
        initAMapPrivacyAgree()
        if (NotificationUtil.isNotificationEnabled(this)) {
            // The timer is kept in the field so onDestroy can cancel it. It fires once, 2000 ms
            // later, on the timer's own thread.
            val timer: Timer = Timer();
            this.timer = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    toLogin()
                }
            }, 2000);
        } else {
            // 1103 is the request code that onActivityResult matches when the user returns from
            // settings.
            NotificationUtil.toSetting(this, 1103, {
                ToastUtil.show(baseContext, "请您打开应用通知接收推送消息")
                toLogin()
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1102) {
            onGranted()
            return
        } else if (requestCode == 1103) {
            onGranted()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun getPermission() {
        PermissionUtil.requestStorage(this, this)
    }

    private fun toLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun isFirstInstallApk(): Boolean {
        return DataHelper.getIntergerSF(baseContext, "isFirstInstall") != -2;
    }

    private fun showAgreementDialog() {
        // On accept, -2 is stored so the dialog is skipped on later launches, consent is recorded
        // as 1, and the app is initialised before permissions are requested. On refusal, consent
        // is stored as -1 and the screen closes.
        DialogUtil.showAgreementDialog(this, {
            DataHelper.setIntergerSF(baseContext, "isFirstInstall", -2)
            DataHelper.setIntergerSF(baseContext, "PRIVACY_AGREEMENT", 1)
            InitAppUtils.init(application)
            getPermission()
        }, {
            DataHelper.setIntergerSF(baseContext, "PRIVACY_AGREEMENT", -1)
            finish()
        })
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_launch

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

}
