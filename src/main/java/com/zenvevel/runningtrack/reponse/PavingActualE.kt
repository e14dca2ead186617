/*
 * Holds one paving record; every property is nullable and defaults to null, so any subset can be
 * passed by name.
 */
package com.zenvevel.runningtrack.reponse

/**
 * Most readings are kept as strings; only the id, the machine type and the Long sub time are
 * numeric.
 */
data class PavingActualE(
    val amplitude: String? = null,
    val gpsTime: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val machineId: String? = null,
    val machineType: Int? = null,
    val offset: String? = null,
    val paving_actual_id: Int? = null,
    val paving_actual_sub_time: String? = null,
    val paving_actual_sub_time_int: Long? = null,
    val station: String? = null,
    val tempDiff: String? = null,
    val temperature: String? = null,
    val uploadTime: String? = null,
    val velocity: String? = null
)
