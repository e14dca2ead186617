/*
 * Device record from queryProtectionDevice; every field is nullable with a null default.
 */
package com.zenvevel.environmental

data class ProtectionDeviceE(
    val device_id: Int? = null,
    val device_imei: String? = null,
    val device_name: String? = null,
    val device_submit_account_id_union: Int? = null,
    val device_submit_time: String? = null,
    val organ_id_union: Int? = null
)
