/*
 * Holds one equipment record that joins device details, its latest maintenance check, operators
 * and owning organization into one value object, with every field optional.
 */
package com.zenvevel.runningtrack.reponse

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and callers must null-check each field. Dates and times are held as unparsed strings. As a data
 * class, equality and copy cover all fields, including both lists.
 */
data class EquipmentDeviceE(
    val account_id_union: Int? = null,
    val device_calibration_date: String? = null,
    val device_expired_date: String? = null,
    val device_id: Int? = null,
    val device_in_date: String? = null,
    val device_is_push: Int? = null,
    val device_maintain_id_union: Int? = null,
    val device_manufacturer: String? = null,
    val device_model: String? = null,
    val device_name: String? = null,
    val device_next_check_time: String? = null,
    val device_organ_id_union: Int? = null,
    val device_out_date: String? = null,
    val device_pic: String? = null,
    val device_pic_list: List<DevicePic>? = null,
    val device_serial: String? = null,
    val device_submit_time: String? = null,
    val device_type: Int? = null,
    val general_device_state: String? = null,
    val maintain_check_content: String? = null,
    val maintain_check_time: String? = null,
    val maintain_checker: String? = null,
    val maintain_device_id_union: Int? = null,
    val maintain_id: Int? = null,
    val maintain_next_check_time: String? = null,
    val operator: String? = null,
    val operator_list: List<Operator>? = null,
    val organ: String? = null,
    val organ_company: String? = null,
    val organ_order: Int? = null,
    val organ_pid: Int? = null,
    val organ_type: Int? = null,
    val spec_device_state: String? = null
)
