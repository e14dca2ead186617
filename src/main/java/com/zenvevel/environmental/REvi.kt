/*
 * Request body for both EviApi calls taking REvi; only organ_id is required, and every other field
 * defaults to null.
 */
package com.zenvevel.environmental

data class REvi(
    val organ_id: Int,
    val upload_time: String? = null,
    val start: String? = null,
    val end: String? = null,
    val order: Int? = null,
    val page: Int? = null,
    val device_id: Int? = null,
    val type: Int? = null,
    val page_size: Int? = null,
    val date: String? = null,       //日期 yyyy-MM-dd
    val date_type: Int? = null      //1 = 按天
)
