package com.zenvevel.msgcenter.request

/**
 * Deletes one message by id.
 */
data class RDelMsg(
    val msg_id: Int     //消息id
)
