/*
 * Checks whether the app may post notifications and, if it may not, leads the user to the system
 * settings. toSetting first shows a confirm dialog; on confirm it opens the settings page with
 * startActivityForResult, and the caller's onActivityResult receives the given requestCode. On
 * cancel only onCancel runs.
 */
package com.zenvevel.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat

import com.zenvevel.common.R
import com.zenvevel.common.view.layer.DialogUtil

/**
 * 通知权限
 */
object NotificationUtil {

    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * 询问是否去打开通知；确认打开本应用的通知设置（结果回到 requestCode），取消调用 onCancel
     */
    fun toSetting(activity: Activity, requestCode: Int, onCancel: () -> Unit) {
        DialogUtil.showDialog(activity, activity.getString(R.string.setting_notification_tip), object : DialogUtil.ConfirmListener {
            override fun onConfirm() {
                activity.startActivityForResult(settingIntent(activity), requestCode)
            }
        }, object : DialogUtil.ConfirmListener {
            override fun onConfirm() {
                onCancel()
            }
        })
    }

    private fun settingIntent(activity: Activity): Intent {
        // Android 8.0 (O) and later have a per-app notification settings page reached through
        // EXTRA_APP_PACKAGE; older versions open the general app details page, addressed by a
        // package: Uri.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.packageName, null))
        }
    }
}
