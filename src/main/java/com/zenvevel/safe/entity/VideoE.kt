/*
 * Immutable camera record with stream addresses, device identifiers, order, status and submit
 * time, sharing most fields with MonitorE.
 */
package com.zenvevel.safe.entity

/**
 * Every field defaults to null, so any subset may be given.
 */
data class VideoE(
    val account_id_union: Int? = null,
    val camera: String? = null,
    val camera_channel: String? = null,
    val camera_control: Int? = null,
    val camera_dev_serial: String? = null,
    val camera_order: Int? = null,
    val camera_pic: String? = null,
    val camera_status: Int? = null,
    val camera_submit_time: String? = null,
    val organ_id_union: Int? = null,
    val url: String? = null,
    val video_ezopen: String? = null,
    val video_http: String? = null,
    val video_id: Int? = null,
    val video_rtmp: String? = null,
    val video_rtsp: String? = null
)
