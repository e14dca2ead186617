package com.zenvevel.common.view.request

data class RUpdatePassword(
    val account_id: Int,        //用户Id
    val old_password: String,   //原密码
    val new_password: String    //新密码
)
