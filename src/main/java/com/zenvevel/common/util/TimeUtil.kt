/*
 * Gives the current time, today and the first day of this month as strings in the device's time
 * zone, all formatted through Date.toStr.
 */
package com.zenvevel.common.util

import java.util.Calendar
import java.util.Date

/**
 * 时间工具
 */
object TimeUtil {

    /**
     * 当前时间
     */
    fun getNow(): Date = Date()

    /**
     * 今天，按格式输出
     */
    fun getToday(pattern: String): String = getNow().toStr(pattern)

    /**
     * 本月第一天 yyyy-MM-dd
     */
    val firstDate: String
        get() {
            val c = Calendar.getInstance()
            // Only the day changes and the time of day stays, which yyyy-MM-dd drops; any day in
            // March gives the 1st of March.
            c.set(Calendar.DAY_OF_MONTH, 1)
            return c.time.toStr("yyyy-MM-dd")
        }

    /**
     * 今天 yyyy-MM-dd（本月截止日）
     */
    val endDate: String
        get() = getToday("yyyy-MM-dd")
}
