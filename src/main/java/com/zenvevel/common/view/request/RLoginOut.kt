package com.zenvevel.common.view.request

data class RLoginOut(
    val account_id: Int     //用户Id
)
