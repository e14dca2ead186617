package com.zenvevel.material.entity

/**
 * 材料用量预警. dosage_diff is actual minus planned dosage, as the server computes it.
 */
data class QueryMaterialWarningE(
    val warning_id: Int? = null,            //预警id
    val organ_id_union: Int? = null,        //标段id
    val organ: String? = null,              //标段名称
    val material_name: String? = null,      //材料名称
    val material_spec: String? = null,      //规格型号
    val material_unit: String? = null,      //单位
    val dosage_plan: String? = null,        //计划用量
    val dosage_actual: String? = null,      //实际用量
    val dosage_diff: String? = null,        //超出用量
    val warning_time: String? = null        //预警时间 yyyy-MM-dd
)
