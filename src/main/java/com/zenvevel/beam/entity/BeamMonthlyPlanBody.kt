/*
 * Request body for queryWisdomBeamMonthlyPlan: callers must give monthly_plan_month and page,
 * while page_size defaults to 20 and every other filter to zero or an empty string.
 */
package com.zenvevel.beam.entity

data class BeamMonthlyPlanBody(
    val monthly_plan_month: String,
    val page: Int,
    val monthly_plan_submit_time: String = "",
    val page_size:Int = 20,
    val account_id_union: Int = 0,
    val monthly_plan_beam_field_union: Int = 0,
    val monthly_plan_ids: String = "",
    val organ_node: Int = 0,
    val monthly_plan_remark: String = "",
    val wisdom_beam_monthly_plan_id:Int = 0
)
