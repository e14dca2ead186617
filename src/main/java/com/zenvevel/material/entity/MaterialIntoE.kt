package com.zenvevel.material.entity

/**
 * 材料进场记录. Every field is nullable, so a row missing a value still parses.
 */
data class MaterialIntoE(
    val approach_id: Int? = null,           //进场记录id
    val organ_id_union: Int? = null,        //标段id
    val organ: String? = null,              //标段名称
    val material_name: String? = null,      //材料名称
    val material_spec: String? = null,      //规格型号
    val material_unit: String? = null,      //单位
    val approach_count: String? = null,     //进场数量
    val supply_unit: String? = null,        //供应单位
    val approach_time: String? = null       //进场时间 yyyy-MM-dd
)
