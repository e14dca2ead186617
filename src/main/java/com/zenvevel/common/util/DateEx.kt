package com.zenvevel.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期按格式转字符串，例如 "yyyy-MM-dd HH:mm"
 */
fun Date.toStr(pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(this)
