/*
 * Opens two system screens that affect whether the app keeps running in the background: the
 * battery-optimization exemption request and the app details page, where the user changes the
 * setting.
 */
package com.zenvevel.common.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.annotation.RequiresApi

/**
 * 推送相关：电池优化白名单、后台运行权限
 */
object PushUtil {

    /**
     * 申请加入电池优化白名单
     */
    @SuppressLint("BatteryLife")
    @RequiresApi(Build.VERSION_CODES.M)
    fun requestWhiteList(activity: Activity) {
        // This action needs API 23 and the REQUEST_IGNORE_BATTERY_OPTIMIZATIONS permission in the
        // manifest; the BatteryLife lint warning is suppressed.
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        intent.data = Uri.parse("package:" + activity.packageName)
        activity.startActivity(intent)
    }

    /**
     * 打开应用详情设置页，由用户开启后台运行
     */
    fun requestBackstagePower(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package: Uri picks this app's details page.
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }
}
