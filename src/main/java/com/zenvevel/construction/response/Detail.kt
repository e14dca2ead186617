/*
 * Holds one record of seven optional values, each defaulting to null, so any absent value stays
 * null.
 */
package com.zenvevel.construction.response

/**
 * Only road_base_part_type is an Int; all six other values are strings.
 */
data class Detail(
    val rate_daily_progress_detail_ext_num: String? = null,
    val rate_daily_progress_detail_num: String? = null,
    val rate_month_plan_detail_ext_num: String? = null,
    val rate_month_plan_detail_left_num: String? = null,
    val rate_month_plan_detail_num: String? = null,
    val rate_month_plan_detail_percent: String? = null,
    val road_base_part_type: Int? = null
)
