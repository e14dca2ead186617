/*
 * Groups an organ's nullable identifiers and plan-percent string with a mutable list of Detail
 * entries.
 */
package com.zenvevel.construction.response

data class RoadBuildStatE(
    val details: MutableList<Detail>? = null,
    val organ: String? = null,
    val organ_id: Int? = null,
    val organ_pid: Int? = null,
    val organ_type: Int? = null,
    val rate_month_plan_detail_percent: String? = null
)
