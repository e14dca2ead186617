/*
 * Application entry point. It supplies the base URL and the request-error listener to the app
 * framework, and runs the shared app initialisation only when the privacy agreement flag is
 * stored.
 */
package com.zenvevel.g360

import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.DataHelper
import com.zenvevel.common.config.Constans
import com.zenvevel.common.config.InitAppUtils
import com.zenvevel.common.util.ToastUtil

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener

class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // 已同意隐私协议（LaunchActivity 存 1）才初始化
        if (DataHelper.getIntergerSF(this, "PRIVACY_AGREEMENT") == 1) {
            InitAppUtils.init(this)
        }
    }

    override fun baseUrl(): String = Constans.baseUrl

    /**
     * 请求失败：提示错误信息（服务器返回的 msg）
     */
    override fun responseErrorListener(): ResponseErrorListener =
        ResponseErrorListener { context, t -> ToastUtil.show(context, t.message ?: t.toString()) }
}
