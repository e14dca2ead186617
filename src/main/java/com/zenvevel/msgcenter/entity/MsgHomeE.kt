package com.zenvevel.msgcenter.entity

/**
 * One message module with its count of unread messages; module_chn may be empty for an unnamed
 * module.
 */
data class MsgHomeE(
    val module_eng: String? = null,     //模块英文名称
    val module_chn: String? = null,     //模块中文名称
    val count: Int = 0                  //未读数量
)
