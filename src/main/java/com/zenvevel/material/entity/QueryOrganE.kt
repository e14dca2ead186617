package com.zenvevel.material.entity

/**
 * A section (organ) in the section picker; organ_id 0 stands for all sections.
 */
data class QueryOrganE(
    val organ_id: Int,      //标段id
    val organ: String       //标段名称
)
