package com.zenvevel.common.view.request

data class RQueryOrganList(
    val account_id: Int,        //用户Id
    val page: Int = 0,          //当前页数
    val page_size: Int = 100    //每页数量
)
