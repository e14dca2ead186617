/*
 * Routes a message to its module's screen, passing the message's id, time, text and title along as
 * extras.
 */
package com.zenvevel.msgcenter

import android.content.Context

import com.zenvevel.common.config.ModuleUtil
import com.zenvevel.common.config.NavigateUtil
import com.zenvevel.common.util.AppLog
import com.zenvevel.common.util.putExtra
import com.zenvevel.common.view.entity.MsgE

import java.util.Locale

object MsgUtils {

    fun handle(context: Context?, msg: MsgE) {
        context ?: return
        try {
            // The module name is upper-cased with Locale.ROOT, so "chat" matches CHAT; a null name
            // or one with no MsgConfig constant throws, and the catch only logs, so nothing opens.
            val postcard = NavigateUtil.newIntent(ModuleUtil.MsgConfig.valueOf(msg.module_eng_union!!.toUpperCase(Locale.ROOT)).path)
                .putExtra("id", msg.msg_ext.toInt())
                .putExtra("time", msg.msg_time)
                .putExtra("content", msg.msg)
                .putExtra("title", msg.msg_title)
            postcard?.navigation(context)
        } catch (e: Exception) {
            AppLog.e("未匹配到跳转项")
        }
    }
}
