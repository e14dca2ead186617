/*
 * MVP contract of the settings screen. The Model has three server calls: logout, file upload and
 * avatar save. The View hears about a finished logout or a saved avatar.
 */
package com.zenvevel.common.view.mvp.contract

import com.zenvevel.common.base.BaseView
import com.zenvevel.common.base.NetResponse
import com.zenvevel.common.view.request.RLoginOut
import com.zenvevel.common.view.request.RUpdateAccountPic
import com.zenvevel.common.view.request.RUploadFile
import com.jess.arms.mvp.IModel

import io.reactivex.Observable

interface SettingContract {
    interface View : BaseView {
        /**
         * 头像上传并保存成功，picUrl 为服务器上的地址
         */
        fun updatePicSuccessful(picUrl: String?)

        fun loginOutSuccessful()
    }

    interface Model : IModel {
        fun loginOut(r: RLoginOut): Observable<NetResponse<Any>>

        /**
         * The response's data is the uploaded file's server address, which SettingPresenter then
         * passes to updateAccountPic.
         */
        fun uploadFile(r: RUploadFile): Observable<NetResponse<String>>

        fun updateAccountPic(r: RUpdateAccountPic): Observable<NetResponse<Any>>
    }
}
