package com.zenvevel.construction.response

/**
 * @功能描述 实体类: 摊铺机数据
 */
data class PavingDataE(
    val avgCompactTemperature: String? = null,
    val avgCompactVelocity: String? = null,
    val avgPaveTempDiff: String? = null,
    val avgPaveTemperature: String? = null,
    val avgPaveVelocity: String? = null,
    val compactVelocityFast: String? = null,
    val compactVelocityNormal: String? = null,
    val endStation: String? = null,
    val endTime: String? = null,
    val maxCompactTemperature: String? = null,
    val offset: String? = null,
    val paveVelocityFast: String? = null,
    val paveVelocityNormal: String? = null,
    val paving_id: Int? = null,
    val paving_sub_time: String? = null,
    val paving_sub_time_int: Long? = null,
    val startStation: String? = null,
    val startTime: String? = null,
    val times: String? = null,
    val workMileage: String? = null
)
