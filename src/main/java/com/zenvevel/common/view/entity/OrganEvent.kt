package com.zenvevel.common.view.entity

/**
 * 选中标段后经 EventBus 发出的事件
 */
data class OrganEvent(
    val organ: String,
    val organ_id: Int
)
