/*
 * Groups optional organ fields and rate_month into one request object, each nullable with a null
 * default.
 */
package com.zenvevel.construction.request

/**
 * As a data class, equality, hashCode and copy use all fourteen constructor properties.
 */
data class RRoadBuildStat(
    val organ: String? = null,
    val organ_child_node: String? = null,
    val organ_company: String? = null,
    val organ_id: Int? = null,
    val organ_ids: String? = null,
    val organ_node: Int? = null,
    val organ_parent_node: String? = null,
    val organ_parent_node_name: String? = null,
    val organ_pid: Int? = null,
    val organ_search: String? = null,
    val organ_token: String? = null,
    val organ_token_name: String? = null,
    val organ_type: Int? = null,
    val rate_month: String? = null
)
