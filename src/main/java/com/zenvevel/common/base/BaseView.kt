package com.zenvevel.common.base

import com.jess.arms.mvp.IView

/**
 * View of a screen. RxUtils.load shows/hides the loading while a request runs; IBaseActivity
 * implements all three.
 */
interface BaseView : IView {
    fun showLoading() {}

    fun hideLoading() {}

    fun showMessage(message: String) {}
}
