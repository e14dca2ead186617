/*
 * Daily progress query body: page and report day must be given; other filters default to 0 or
 * empty, page size to 20.
 */
package com.zenvevel.log.entity

data class QueryProgressRateRateDailyProgressBody(
    val page: Int,
    var rate_daily_progress_day: String,//上报月份
    val account_id_union: Int = 0,
    val page_size: Int = 20,
    val rate_daily_progress_id: Int = 0,//进度ID
    val rate_daily_progress_ids: String = "",//ID列表，2,3,4,5,6
    val organ_node: Int = 0,//组织机构
    val rate_daily_progress_submit_time: String = ""//上报日期
)
