/*
 * Validates phone numbers and passwords with anchored regular expressions; null input always
 * fails.
 */
package com.zenvevel.common.util

/**
 * 字符串校验
 */
object StringUtil {

    /**
     * 大陆手机号：11位，1开头，第二位3-9
     */
    fun isTel(str: String?): Boolean {
        if (str == null) return false
        // Example: "13812345678" matches, while "12812345678" fails on its second digit.
        return Regex("^1[3-9]\\d{9}$").matches(str)
    }

    /**
     * 密码：6-16位字母或数字
     */
    fun isPassword(str: String?): Boolean {
        if (str == null) return false
        return Regex("^[A-Za-z0-9]{6,16}$").matches(str)
    }
}
