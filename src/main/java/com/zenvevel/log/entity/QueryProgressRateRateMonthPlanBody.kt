/*
 * Month plan query body: page and plan month are required; other filters default to 0 or empty,
 * page size 20.
 */
package com.zenvevel.log.entity

data class QueryProgressRateRateMonthPlanBody(
    val page: Int,
    val rate_month_plan_month: String,//计划月份
    val account_id_union: Int = 0,
    val page_size: Int = 20,
    val rate_month_plan_id: Int = 0,//月度计划ID
    val rate_month_plan_ids: String = "",//计划ID列表，2,3,4,5,6
    val organ_node: Int = 0,//组织机构
    val rate_month_plan_submit_time: String = ""//月度计划上报日期
)
