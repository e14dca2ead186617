package com.zenvevel.safe.entity

/**
 * Reply of the camera control (PTZ) address: code "200" means done, any other code carries msg.
 */
data class YsyE(
    val code: String? = null,
    val msg: String? = null
)
