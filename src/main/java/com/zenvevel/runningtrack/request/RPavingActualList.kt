/*
 * Holds paging fields and one or several paving actual ids, all nullable.
 */
package com.zenvevel.runningtrack.request

data class RPavingActualList(
    val page: Int? = null,
    val page_size: Int? = null,
    val paving_actual_id: Int? = null,
    val paving_actual_ids: String? = null
)
