/*
 * Holds one environmental record in a single flat value type, together with its device details and
 * the paging and date-range fields that sit beside it. Readings such as humidity, noise, PM, TSP,
 * atmosphere, dust and wind are kept as strings, while the warning flags that pair with some of
 * those readings, and the single ids, are Ints.
 */
package com.zenvevel.environmental

/**
 * Every property is nullable and defaults to null, so a caller may fill only the fields it needs,
 * for example RProtectionDevice(page = 1, page_size = 20); as a data class, instances compare,
 * hash and copy by these values.
 */
data class RProtectionDevice(
        val device_id : Int? = null ,           //设备id
        val device_ids : String? = null ,
        val device_imei : String? = null ,
        val device_name : String? = null ,
        val device_submit_account_id_union : Int? = null ,
        val device_submit_time : String? = null ,
        val end : String? = null ,            //日期
        val environmental_atmos : String? = null ,      //大气压kpa
        val environmental_dust : String? = null ,
        val environmental_humidity : String? = null ,   //湿度%RH
        val environmental_humidity_is_warn : Int? = null ,  //湿度报警
        val environmental_id : Int? = null ,            //环境数据id
        val environmental_ids : String? = null ,
        val environmental_noise : String? = null ,      //噪音
        val environmental_noise_is_warn : Int? = null ,     //噪音异常
        val environmental_pm10 : String? = null ,           //PM 10
        val environmental_pm25 : String? = null ,           //PM 2.5
        val environmental_pm_10_is_warn : Int? = null ,     //PM 10异常
        val environmental_pm_25_is_warn : Int? = null ,     //PM2.5异常
        val environmental_temperature : String? = null ,        //温度℃
        val environmental_temperature_is_warn : Int? = null ,   //温度异常
        val environmental_tsp : String? = null ,                //TSP
        val environmental_tsp_is_warn : Int? = null ,           //TSP异常
        val environmental_wind_direction : String? = null ,         //风向
        val environmental_wind_speed : String? = null,
        val organ_id_union : Int? = null ,
        val page : Int? = null ,
        val page_size : Int? = null ,
        val start : String? = null,             //日期
        val time_stamp : String? = null ,
        val upload_month : String? = null ,     //上传月份
        val upload_time : String? = null ,        //上传时间 数据时间
        val device_type : Int? = null             //设备类型 -1 全部
)
