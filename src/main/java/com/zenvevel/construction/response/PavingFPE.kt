/*
 * Pairs a layer_length string with a nullable list of PavingFirstPageE entries.
 */
package com.zenvevel.construction.response

data class PavingFPE(
    val layer_length: String? = null,
    val data: List<PavingFirstPageE>? = null
)
