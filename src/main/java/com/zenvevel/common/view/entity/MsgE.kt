package com.zenvevel.common.view.entity

import java.io.Serializable

/**
 * 消息
 */
data class MsgE(
    val msg_id: Int = 0,                      //消息Id
    val account_id_union: Int = 0,            //用户Id
    val module_eng_union: String? = null,     //模块英文名称
    val module_chn_union: String? = null,     //模块中文名称
    val msg_title: String? = null,            //标题
    val msg: String? = null,                  //内容
    val msg_time: String? = null,             //时间 yyyy-MM-dd HH:mm:ss
    val msg_ext: String = "",                 //关联记录Id
    var msg_status: Int = 0                   //状态 1未读 2已读
) : Serializable
