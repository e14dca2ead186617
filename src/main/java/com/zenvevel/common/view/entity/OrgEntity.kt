package com.zenvevel.common.view.entity

import java.io.Serializable

/**
 * 标段（机构）
 */
data class OrgEntity(
    val organ_id: Int = 0,
    val organ: String = ""
) : Serializable {
    /**
     * 组织选择结果按节点读取（node.organ / node.organ_id），节点即自身
     */
    val node: OrgEntity
        get() = this
}
