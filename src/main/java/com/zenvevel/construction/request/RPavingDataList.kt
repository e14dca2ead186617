/*
 * List query that combines paging, a station range, a layer and a paving start and end window;
 * each field defaults to null, so callers fill only the filters they use.
 */
package com.zenvevel.construction.request

data class RPavingDataList(
    val endStation: String? = null,
    val page: Int? = null,
    val page_size: Int? = null,
    val pavingLayer: String? = null,
    val paving_end: String? = null,
    val paving_id: Int? = null,
    val paving_ids: String? = null,
    val paving_start: String? = null,
    val startStation: String? = null
)
