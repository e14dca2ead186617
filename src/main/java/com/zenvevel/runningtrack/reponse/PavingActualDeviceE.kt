/*
 * Holds one device record with every field nullable and defaulted to null, so partly filled data
 * still builds an instance, and derives two Chinese display labels from the numeric type and
 * status codes.
 */
package com.zenvevel.runningtrack.reponse

/**
 * Most measurements, coordinates and times are kept as strings, so callers must parse them;
 * paving_actual_sub_time_int is the only Long.
 */
data class PavingActualDeviceE (
        val amplitude: String? = null,
        val device_id: Int? = null,
        val device_imei: String? = null,
        val device_location: String? = null,
        val device_name: String? = null,
        val device_offline: String? = null,
        val device_online: String? = null,
        val device_project: String? = null,
        val device_quality: String? = null,
        val device_status: Int? = null,
        val device_type: Int? = null,
        val device_work_time: String? = null,
        val gpsTime: String? = null,
        val latitude: String? = null,
        val longitude: String? = null,
        val machineId: String? = null,
        val machineType: Int? = null,
        val offset: String? = null,
        val organ: String? = null,
        val organ_company: String? = null,
        val organ_id_union: Int? = null,
        val organ_order: Int? = null,
        val organ_pid: Int? = null,
        val organ_type: Int? = null,
        val pavingLayer: String? = null,
        val paving_actual_id: Int? = null,
        val paving_actual_sub_time: String? = null,
        val paving_actual_sub_time_int: Long? = null,
        val station: String? = null,
        val tempDiff: String? = null,
        val temperature: String? = null,
        val uploadTime: String? = null,
        val velocity: String? = null
){
    val deviceTypeStr: String
        get() = when(device_type){
            11->{
                "单钢轮"
            }
            else->{
                ""
            }
        }
    val deviceStateStr: String
        get() = when(device_status){
            1->{
                "在线"
            }
            2->{
                "离线"
            }
            else->{
                ""
            }
        }
}
