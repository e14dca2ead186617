package com.zenvevel.safe.request

/**
 * Sections that have cameras; organ_id 0 asks for all of them.
 */
data class RVideoOrg(
    val organ_id: Int       //标段id
)
