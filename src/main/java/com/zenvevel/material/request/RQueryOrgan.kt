package com.zenvevel.material.request

/**
 * Sections visible to the account; a negative page asks for all of them.
 */
data class RQueryOrgan(
    val account_id: Int,        //用户id
    val page: Int = -1,         //当前页数
    val page_size: Int = 20     //每页数量
)
