/*
 * Bundles device fields with page and page_size into one immutable object; each defaults to null,
 * so callers pass only what they name.
 */
package com.zenvevel.runningtrack.request

/**
 * An Int device_id and a String device_ids sit side by side, and as a data class it gains equals,
 * hashCode and copy.
 */
data class REquipmentDevice(
    val account_id_union: Int? = null,
    val ca_status: Int? = null,
    val check_status: Int? = null,
    val device_date_end: String? = null,
    val device_date_start: String? = null,
    val device_id: Int? = null,
    val device_ids: String? = null,
    val device_maintain_id_union: Int? = null,
    val device_manufacturer: String? = null,
    val device_model: String? = null,
    val device_name: String? = null,
    val device_organ_id_union: Int? = null,
    val device_submit_time: String? = null,
    val device_type: Int? = null,
    val organ_id: Int? = null,
    val page: Int? = null,
    val page_size: Int? = null
)
