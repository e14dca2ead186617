package com.zenvevel.construction.response

/**
 * @功能描述 实体类: 摊铺机数据
 */
data class PavingDataLayerE(
    val pavingLayer: String? = null
)
