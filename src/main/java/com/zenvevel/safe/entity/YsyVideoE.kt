/*
 * Pairs an organ's identity fields with its video list; every field is nullable and null by
 * default.
 */
package com.zenvevel.safe.entity

data class YsyVideoE(
        val organ: String? = null,
        val organ_id: Int? = null,
        val organ_pid: Int? = null,
        val organ_type: Int? = null,
        val video_list: List<VideoE>? = null
)
