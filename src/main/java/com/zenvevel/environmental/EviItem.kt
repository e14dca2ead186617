/*
 * One BigDecimal value for a day; over defaults to null.
 */
package com.zenvevel.environmental

import java.math.BigDecimal

data class EviItem(val data: BigDecimal, val day: String, val over: String? = null)
