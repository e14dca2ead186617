/*
 * Asks for runtime permissions, with storage as the only public entry point. request calls
 * onGranted at once when every permission is already granted. Otherwise it adds a headless
 * PermissionFragment that holds the callback and asks for the permissions itself. The fragment's
 * onRequestPermissionsResult removes it and calls onGranted or onFail, so the calling Activity
 * needs no result code. Only one such fragment lives under FRAGMENT_TAG at a time.
 */
package com.zenvevel.common.util.permission

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 运行时权限申请
 * 结果经由一个无界面的 Fragment 接收，调用方的 Activity 不用重写 onRequestPermissionsResult
 */
object PermissionUtil {

    const val REQUEST_STORAGE = 1101

    private const val FRAGMENT_TAG = "PermissionUtil.PermissionFragment"

    private val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    interface PermissionCallBack {
        fun onGranted()
        fun onFail()
    }

    /**
     * 存储权限：已授权直接 onGranted，否则申请，结果回调 onGranted / onFail
     */
    fun requestStorage(activity: FragmentActivity, callback: PermissionCallBack) {
        request(activity, STORAGE, REQUEST_STORAGE, callback)
    }

    private fun request(activity: FragmentActivity, permissions: Array<String>, requestCode: Int, callback: PermissionCallBack) {
        // Every permission must already be granted; if one is missing, the whole set is requested
        // again.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback.onGranted()
            return
        }
        val fm = activity.supportFragmentManager
        // 上一次没结束的申请先移除
        fm.findFragmentByTag(FRAGMENT_TAG)?.let { fm.beginTransaction().remove(it).commitNowAllowingStateLoss() }
        val fragment = PermissionFragment()
        fragment.callback = callback
        // The add must commit at once so the fragment is attached before requestPermissions, which
        // throws IllegalStateException on an unattached fragment.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss()
        fragment.requestPermissions(permissions, requestCode)
    }

    /**
     * 无界面 Fragment：接收权限结果后回调并移除自己
     */
    class PermissionFragment : Fragment() {
        /**
         * Kept only in memory: a fragment the system recreates has null here, and its result is
         * dropped.
         */
        var callback: PermissionCallBack? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            val cb = callback ?: return
            // Cleared before calling back, so a repeated delivery cannot call the callback twice.
            callback = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            // An interrupted request delivers empty grantResults, which counts as failure.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                cb.onGranted()
            } else {
                cb.onFail()
            }
        }
    }
}
