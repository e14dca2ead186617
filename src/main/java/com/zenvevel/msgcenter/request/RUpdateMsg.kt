package com.zenvevel.msgcenter.request

/**
 * Sets a message's status (1 未读, 2 已读).
 */
data class RUpdateMsg(
    val msg_id: Int,        //消息id
    val msg_status: Int     //消息状态
)
