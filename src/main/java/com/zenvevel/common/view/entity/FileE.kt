package com.zenvevel.common.view.entity

import java.io.Serializable

/**
 * 附件
 */
data class FileE(
    val url: String? = null,
    val name: String? = null
) : Serializable
