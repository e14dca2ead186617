/*
 * Writes all app logging to Logcat under the single G360 tag, at error, debug or info level.
 */
package com.zenvevel.common.util

import android.util.Log

/**
 * App log, all under one tag.
 */
object AppLog {
    const val TAG = "G360"

    @JvmStatic
    fun e(msg: String?) {
        // A null message is logged as the text "null".
        Log.e(TAG, msg ?: "null")
    }

    @JvmStatic
    fun d(msg: String?) {
        Log.d(TAG, msg ?: "null")
    }

    @JvmStatic
    fun i(msg: String?) {
        Log.i(TAG, msg ?: "null")
    }
}
