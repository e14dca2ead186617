/*
 * Shows short toasts from text or a string resource; a null context shows nothing.
 */
package com.zenvevel.common.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtil {

    @JvmStatic
    fun show(context: Context?, msg: CharSequence?) {
        context ?: return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context?, @StringRes resId: Int) {
        context ?: return
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}
