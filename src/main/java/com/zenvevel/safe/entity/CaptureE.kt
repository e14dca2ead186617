package com.zenvevel.safe.entity

/**
 * 智能抓拍记录 (a violation a camera caught). Every field is nullable.
 */
data class CaptureE(
    val capture_id: Int? = null,            //抓拍id
    val organ_id_union: Int? = null,        //标段id
    val organ: String? = null,              //标段名称
    val camera: String? = null,             //摄像头名称
    val capture_type: String? = null,       //违规类型
    val capture_pic: String? = null,        //抓拍图片地址
    val capture_time: String? = null        //抓拍时间 yyyy-MM-dd HH:mm:ss
)
