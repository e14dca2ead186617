/*
 * Holds the filters and paging for a message query; only the account id and page must be given,
 * while the rest default to empty, zero or 20 per page.
 */
package com.zenvevel.msgcenter.request

data class RQueryMsg(
    val account_id_union: Int,            //用户Id
    val module_eng_union: String = "",    //模块英文名称
    val relation_root: String = "",       //关联对象编号
    val msg_type: Int = 0,                //消息类型
    val msg_status: Int = 0,              //消息状态
    val page: Int,                        //当前页数
    val relation_msg_type: Int = 0,       //关联消息类型
    val relation_level: Int = 0,          //关联消息级别
    val page_size: Int = 20               //每页数量
)
