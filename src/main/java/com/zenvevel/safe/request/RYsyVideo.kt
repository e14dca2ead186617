/*
 * Holds an optional set of camera, organ, paging and video fields in one immutable value, where
 * every property is nullable and defaults to null so a caller fills in only what it needs.
 */
package com.zenvevel.safe.request

/**
 * As a data class, equality, hashCode, toString and copy cover all these properties, and copy
 * builds a variant that differs in one field without restating the rest.
 */
data class RYsyVideo(
    val account_id_union: Int? = null,
    val camera: String? = null,
    val camera_channel: String? = null,
    val camera_control: Int? = null,
    val camera_dev_serial: String? = null,
    val camera_pic: String? = null,
    val camera_status: Int? = null,
    val camera_submit_time: String? = null,
    val organ: String? = null,
    val organ_child_node: String? = null,
    val organ_company: String? = null,
    val organ_id: Int? = null,
    val organ_id_union: Int? = null,
    val organ_ids: String? = null,
    val organ_node: Int? = null,
    val organ_parent_node: String? = null,
    val organ_parent_node_name: String? = null,
    val organ_pid: Int? = null,
    val organ_search: String? = null,
    val organ_token: String? = null,
    val organ_token_name: String? = null,
    val organ_type: Int? = null,
    val page: Int? = null,
    val page_size: Int? = null,
    val video_id: Int? = null,
    val video_ids: String? = null
)
