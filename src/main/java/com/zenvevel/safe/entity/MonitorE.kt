/*
 * Immutable value holding one camera's stream addresses and device identifiers.
 */
package com.zenvevel.safe.entity

/**
 * Only url is nullable, defaulting to an empty string.
 */
data class MonitorE(
    val camera: String,
    val camera_channel: String,
    val camera_dev_serial: String,
    val camera_pos: String,
    val organ_id_union: Int,
    val video_ezopen: String,
    val video_http: String,
    val video_id: Int,
    val token_id_union: Int,
    val camera_control: Int,
    val video_rtmp: String,
    val video_rtsp: String,
    val url: String? = ""
)
