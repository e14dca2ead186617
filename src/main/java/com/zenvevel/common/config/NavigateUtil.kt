/*
 * Opens screens by ARouter path string, either at once or through a Postcard that can carry extras
 * first.
 */
package com.zenvevel.common.config

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens screens by ARouter path (routes registered by InitAppUtils.init).
 */
object NavigateUtil {

    @JvmStatic
    fun navigation(context: Context?, path: String) {
        ARouter.getInstance().build(path).navigation(context)
    }

    @JvmStatic
    fun newIntent(path: String): Postcard {
        // Returns the Postcard without navigating, so callers can add extras with the PostcardEx
        // putExtra helpers and then call navigation.
        return ARouter.getInstance().build(path)
    }
}
