/*
 * Holds optional filter and paging fields for a paving device query; every field defaults to null.
 */
package com.zenvevel.runningtrack.request

data class RPavingActualDevice(val device_end: String? = null, val device_id: Int? = null, val device_name: String? = null,
                               val device_start: String? = null, val device_status: Int? = null, val device_type: Int? = null,
                               val organ_id_union: Int? = null, val page: Int? = null, val page_size: Int? = null)
