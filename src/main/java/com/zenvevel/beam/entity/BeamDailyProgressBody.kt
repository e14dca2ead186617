/*
 * Request body for queryWisdomBeamDailyProgress: only daily_progress_daily and page are required,
 * page_size defaults to 20 and every other field to zero or an empty string.
 */
package com.zenvevel.beam.entity

data class BeamDailyProgressBody(
    val daily_progress_daily: String,
    val page: Int,
    val daily_progress_submit_time: String = "",
    val account_id_union: Int = 0,
    val daily_progress_beam_field_union: Int = 0,
    val daily_progress_ids: String = "",
    val organ_node: Int = 0,
    val page_size:Int = 20,
    val wisdom_beam_daily_progress_id: Int = 0
)
