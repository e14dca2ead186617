/*
 * Holds one paving record as an immutable value; every field is nullable and defaults to null, so
 * any subset may be supplied.
 */
package com.zenvevel.construction.response

/**
 * Only paving_id (Int) and paving_sub_time_int (Long) are numeric; times, stations, velocities and
 * temperatures are held as strings.
 */
data class PavingDataListE(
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
    val pavingLayer: String? = null,
    val paving_id: Int? = null,
    val paving_sub_time: String? = null,
    val paving_sub_time_int: Long? = null,
    val startStation: String? = null,
    val startTime: String? = null,
    val times: String? = null,
    val workMileage: String? = null
)
