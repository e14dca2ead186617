/*
 * Groups optional paving period, station range, layer and ledger id filters into one request
 * object; every field defaults to null, so callers can set any subset.
 */
package com.zenvevel.construction.request

data class RPavingMileage (
    val paving_month: String? = null,//铺装月份【时间段】例如，2020-05
    val paving_start: String? = null,//铺装开始时间【时间段】
    val paving_end: String? = null,//铺装结束时间【时间段】
    val startStation: String? = null,//钻芯取样开始桩号
    val endStation: String? = null,//钻芯取样结束桩号
    val pavingLayer: String? = null,//铺装层【多类型】
    val paving_id: Int? = null,//台账id【多类型】
    val paving_ids: String? = null,//台账ids，例如，1,2,3【多类型】
)
