package com.zenvevel.common.config

import android.app.Application

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Set-up that needs the user's agreement first (LaunchActivity, App): ARouter with the app's
 * routes. Runs once per process.
 */
object InitAppUtils {

    // Generated route classes, registered the way the arouter-register build plugin does (ARouter
    // finds none by itself off-device). A class that is not on the class path is skipped.
    private val ROUTE_CLASSES = arrayOf(
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$construction",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$construction",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$runningtrack",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$runningtrack",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$msgcenter",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$msgcenter"
    )

    private var inited = false

    @JvmStatic
    @Synchronized
    fun init(application: Application) {
        if (inited) return
        inited = true
        // Must happen before ARouter.init
        registerRoutes()
        ARouter.init(application)
    }

    private fun registerRoutes() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (name in ROUTE_CLASSES) {
            try {
                Class.forName(name)
            } catch (e: ClassNotFoundException) {
                continue
            }
            register.invoke(null, name)
        }
    }
}
