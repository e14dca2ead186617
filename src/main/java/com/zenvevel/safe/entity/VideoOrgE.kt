package com.zenvevel.safe.entity

/**
 * A section that has cameras.
 */
data class VideoOrgE(
    val organ: String,      //标段名称
    val organ_id: Int       //标段id
)
