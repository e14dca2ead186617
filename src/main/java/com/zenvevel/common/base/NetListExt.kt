package com.zenvevel.common.base

/**
 * A page of a list reply: the rows, the number of pages and of rows in all.
 */
data class NetListExt<T>(
    val result: List<T>? = null,
    val total_pages: Int = 0,
    val total_count: Int = 0
)
