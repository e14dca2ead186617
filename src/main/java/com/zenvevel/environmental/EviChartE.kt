package com.zenvevel.environmental

/**
 * One series of readings. The server sends six of them in the order noise, PM2.5, PM10, TSP,
 * temperature, humidity.
 */
data class EviChartE(val list: List<EviItem>? = null)
