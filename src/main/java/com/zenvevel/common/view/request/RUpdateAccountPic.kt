package com.zenvevel.common.view.request

data class RUpdateAccountPic(
    val account_id: Int,    //用户Id
    val url: String         //头像地址
)
