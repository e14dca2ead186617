package com.zenvevel.common.util

/**
 * 函数形式：value 为 null 或空时取 default，例如 defaultValue(intent.getStringExtra("title"), "")
 * （扩展形式 String?.defaultValue(default) 在 PostcardEx.kt）
 */
fun defaultValue(value: String?, default: String): String = value.defaultValue(default)
