package com.zenvevel.common.view.request

data class RLogin(
    val account: String,    //账号（手机号）
    val password: String    //密码
)
