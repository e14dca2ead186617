/*
 * MVP contract of the login screen. The Model turns an RLogin request into an Observable of the
 * server response carrying a LoginE, and the View is told once login has been handled.
 */
package com.zenvevel.common.view.mvp.contract

import com.zenvevel.common.base.BaseView
import com.zenvevel.common.base.NetResponse
import com.zenvevel.common.view.entity.LoginE
import com.zenvevel.common.view.request.RLogin
import com.jess.arms.mvp.IModel

import io.reactivex.Observable

interface LoginContract {
    interface View : BaseView {
        fun loginSuccessful()
    }

    interface Model : IModel {
        fun login(r: RLogin): Observable<NetResponse<LoginE>>
    }
}
