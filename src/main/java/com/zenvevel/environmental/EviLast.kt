package com.zenvevel.environmental

/**
 * 最新一条环境数据（噪声、PM2.5、PM10、TSP、温度、湿度）。A missing reading stays null and the
 * screen shows "0" for it.
 */
data class EviLast(
    val environmental_noise: String? = null,        //噪声
    val environmental_pm25: String? = null,         //PM 2.5
    val environmental_pm10: String? = null,         //PM 10
    val environmental_tsp: String? = null,          //TSP
    val environmental_temperature: String? = null,  //温度℃
    val environmental_humidity: String? = null      //湿度%RH
)
