package com.zenvevel.safe.request

/**
 * Cameras of one section in camera order; organ_id 0 asks for every section. page is 0-based.
 */
data class RVideo(
    val page: Int,              //当前页数
    val organ_id: Int = 0,      //标段id
    val page_size: Int = 20     //每页数量
)
