package com.zenvevel.common.base

/**
 * Every GD360 reply: code 0 is success; otherwise msg says why.
 */
data class NetResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null
)
