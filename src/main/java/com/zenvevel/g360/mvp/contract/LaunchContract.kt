/*
 * Contract of the launch screen; neither the view nor the model adds methods.
 */
package com.zenvevel.g360.mvp.contract

import com.zenvevel.common.base.BaseView
import com.jess.arms.mvp.IModel

/**
 * 启动页：不请求服务器
 */
interface LaunchContract {
    interface View : BaseView

    interface Model : IModel
}
