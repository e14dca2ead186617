package com.zenvevel.common.view.request

data class RFeedback(
    val account_id: Int,    //用户Id
    val content: String     //反馈内容
)
