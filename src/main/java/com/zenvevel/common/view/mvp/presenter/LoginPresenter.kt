/*
 * Presenter for the login screen. It sends the account and password through the Model and, when
 * the server answers, writes the session to local storage before telling the view. Later screens
 * read this stored state: SettingPresenter and others read the "user" object and the "UserId"
 * string. The remembered "account" and "password" entries are also kept up to date by
 * ResetPasswordActivity. Errors go to the injected RxErrorHandler, so onNext only covers the
 * success path.
 */
package com.zenvevel.common.view.mvp.presenter

import android.app.Application

import com.zenvevel.common.config.Constans
import com.zenvevel.common.util.RxUtils
import com.zenvevel.common.view.entity.LoginE
import com.zenvevel.common.view.mvp.contract.LoginContract
import com.zenvevel.common.view.request.RLogin
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.DataHelper

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class LoginPresenter @Inject constructor(model: LoginContract.Model, rootView: LoginContract.View)
    : BasePresenter<LoginContract.Model, LoginContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application

    /**
     * 登录成功后保存用户、用户Id，按 remember 保存或清除账号密码
     */
    fun login(account: String, password: String, remember: Boolean) {
        mModel.login(RLogin(account, password))
            .compose(RxUtils.load<LoginE>(mRootView, this))
            .subscribe(object : ErrorHandleSubscriber<LoginE>(mErrorHandler) {
                override fun onNext(t: LoginE) {
                    // Stores the whole LoginE under "user" as device data.
                    // SettingPresenter.accountId reads it back first.
                    DataHelper.saveDeviceData(mApplication, "user", t)
                    // Kept as a string copy of the id, which is the fallback when the "user"
                    // object cannot be read.
                    DataHelper.setStringSF(mApplication, "UserId", t.account_id.toString())
                    // With remember off, both saved credentials are removed. A stale pair from an
                    // earlier login therefore does not survive.
                    if (remember) {
                        DataHelper.setStringSF(mApplication, "account", account)
                        DataHelper.setStringSF(mApplication, "password", password)
                    } else {
                        DataHelper.removeSF(mApplication, "account")
                        DataHelper.removeSF(mApplication, "password")
                    }
                    // Stored in a global holder, so other screens can read the account type
                    // without loading the saved user.
                    Constans.accountType = t.account_type
                    mRootView.loginSuccessful()
                }
            })
    }
}
