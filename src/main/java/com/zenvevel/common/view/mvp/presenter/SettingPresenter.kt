/*
 * Presenter for the settings screen: logging out and replacing the account's avatar. Both requests
 * carry the account id from accountId(). They are composed with RxUtils.load bound to the view and
 * this presenter, and errors go to the injected RxErrorHandler. Changing the avatar takes three
 * steps in a fixed order: read and base64-encode the image, upload it, then save the returned
 * address on the account. The view gets that address back through updatePicSuccessful.
 */
package com.zenvevel.common.view.mvp.presenter

import android.app.Application
import android.net.Uri
import android.util.Base64
import android.webkit.MimeTypeMap

import com.zenvevel.common.base.NetResponse
import com.zenvevel.common.util.RxUtils
import com.zenvevel.common.view.entity.LoginE
import com.zenvevel.common.view.mvp.contract.SettingContract
import com.zenvevel.common.view.request.RLoginOut
import com.zenvevel.common.view.request.RUpdateAccountPic
import com.zenvevel.common.view.request.RUploadFile
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.DataHelper

import io.reactivex.Observable

import java.io.File

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class SettingPresenter @Inject constructor(model: SettingContract.Model, rootView: SettingContract.View)
    : BasePresenter<SettingContract.Model, SettingContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application

    /**
     * The saved LoginE's account_id wins. Without it, the "UserId" string is parsed, and a missing
     * or non-numeric value gives 0. Example: no saved user and "UserId" = "42" gives 42.
     */
    private fun accountId(): Int {
        val user = DataHelper.getDeviceData(mApplication, "user") as LoginE?
        return user?.account_id ?: (DataHelper.getStringSF(mApplication, "UserId")?.toIntOrNull() ?: 0)
    }

    /**
     * 退出登录
     */
    fun loginOut() {
        mModel.loginOut(RLoginOut(accountId()))
            .compose(RxUtils.load<Any>(mRootView, this))
            .subscribe(object : ErrorHandleSubscriber<Any>(mErrorHandler) {
                override fun onNext(t: Any) {
                    mRootView.loginOutSuccessful()
                }
            })
    }

    /**
     * 上传头像：读取图片（content/file Uri 或文件路径），上传文件，再保存到账号
     */
    fun updatePic(uriString: String) {
        // Read once up front, so the upload file name and the save request use the same id.
        val accountId = accountId()
        // fromCallable defers the file read until subscription; any exception it throws goes to
        // the error subscriber instead of the caller.
        Observable.fromCallable { readFile(uriString, accountId) }
            .flatMap { mModel.uploadFile(it) }
            .flatMap { up ->
                val url = up.data
                // If the upload reported a non-zero code or no address, its code and message are
                // passed on unchanged and updateAccountPic is skipped.
                if (up.code != 0 || url == null) {
                    Observable.just(NetResponse(up.code, up.msg, url))
                } else {
                    // The save's code and message are kept, but data is replaced by the uploaded
                    // url, so the chain yields a String for updatePicSuccessful whatever the save
                    // returned.
                    mModel.updateAccountPic(RUpdateAccountPic(accountId, url))
                        .map { NetResponse(it.code, it.msg, url) }
                }
            }
            .compose(RxUtils.load<String>(mRootView, this))
            .subscribe(object : ErrorHandleSubscriber<String>(mErrorHandler) {
                override fun onNext(t: String) {
                    mRootView.updatePicSuccessful(t)
                }
            })
    }

    // 读出图片字节，base64 后作为上传请求
    private fun readFile(uriString: String, accountId: Int): RUploadFile {
        // Accepts a content Uri, a file Uri or a bare filesystem path.
        val uri = Uri.parse(uriString)
        val bytes: ByteArray
        var ext: String? = null
        if (uri.scheme == null || uri.scheme == "file") {
            val file = File(uri.path ?: uriString)
            bytes = file.readBytes()
            ext = file.extension
        } else {
            val resolver = mApplication.contentResolver
            // Any other scheme is read through the ContentResolver, which is how gallery and
            // camera content Uris are opened.
            bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
            // The extension comes from the MIME type, for example image/png gives png; an unknown
            // type leaves ext null.
            resolver.getType(uri)?.let { ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        }
        // Files without an extension and unrecognised types are named as jpg.
        if (ext.isNullOrBlank()) ext = "jpg"
        // Example: account 7 and a png give head_7_<current millis>.png, so repeated uploads get
        // distinct names.
        val name = "head_" + accountId + "_" + System.currentTimeMillis() + "." + ext
        // NO_WRAP keeps the base64 text on one line with no inserted newlines.
        return RUploadFile(name, Base64.encodeToString(bytes, Base64.NO_WRAP))
    }
}
