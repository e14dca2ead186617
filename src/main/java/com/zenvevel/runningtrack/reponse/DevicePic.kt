/*
 * Holds metadata and URL for one file record; every field defaults to null.
 */
package com.zenvevel.runningtrack.reponse

data class DevicePic(
    val file_id: Int ?= null,
    val file_name: String?= null,
    val file_size: Long?= null,
    val file_status: Int?= null,
    val file_time: Long?= null,
    val org_name: String?= null,
    val url: String?= null
)
