package com.zenvevel.material.request

/**
 * organ_id 0 asks for every section; page is 0-based.
 */
data class RQueryMaterialWarning(
    val organ_id: Int = 0,      //标段id
    val page: Int = 0,          //当前页数
    val page_size: Int = 20     //每页数量
)
