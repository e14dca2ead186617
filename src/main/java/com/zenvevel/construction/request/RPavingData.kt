package com.zenvevel.construction.request

/**
 * Paging query for paving data; each field defaults to null.
 */
data class RPavingData(
    val page: Int? = null,
    val page_size: Int? = null,
    val paving_id: Int? = null,
    val paving_ids: String? = null
)
