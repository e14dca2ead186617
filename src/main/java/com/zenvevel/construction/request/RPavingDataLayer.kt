package com.zenvevel.construction.request

/**
 * Query by station range and paving layer; each field is optional and defaults to null.
 */
data class RPavingDataLayer(
        val endStation: String? = null,
        val pavingLayer: String? = null,
        val paving_id: Int? = null,
        val paving_ids: String? = null,
        val startStation: String? = null
)
