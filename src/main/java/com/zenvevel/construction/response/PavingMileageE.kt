/*
 * Pairs a date string with left and right work mileage strings, all nullable.
 */
package com.zenvevel.construction.response

data class PavingMileageE(
    val date: String? = null,
    val workMileageL: String? = null,
    val workMileageR: String? = null,
)
