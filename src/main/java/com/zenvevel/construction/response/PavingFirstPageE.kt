/*
 * Carries per-side layer, ratio and mileage values as nullable strings and derives display values:
 * ratios times 100 as floats, lengths and mileages divided by 1000 at three decimals.
 */
package com.zenvevel.construction.response

import java.math.BigDecimal
import java.math.RoundingMode

data class PavingFirstPageE(
    val layer_length_l: String? = null,
    val layer_length_r: String? = null,
    val layer_name: String? = null,
    val workRatioL: String? = null,
    val workRatioR: String? = null,
    val workMileageL: String? = null,
    val workMileageR: String? = null
) {
    /**
     * Missing or unparsable ratios become 0f, and "0.25" gives 25.0.
     */
    val workRatioLF get() = (workRatioL?.toFloatOrNull() ?: 0f) * 100
    val workRatioRF get() = (workRatioR?.toFloatOrNull() ?: 0f) * 100

    /**
     * Rounds HALF_UP to three places, so "1234.5" gives "1.235"; null or unparsable input gives an
     * empty string.
     */
    val layerLengthLKM: String
        get() = layer_length_l?.toBigDecimalOrNull()?.divide(BigDecimal(1000), 3, RoundingMode.HALF_UP)?.toString() ?: ""

    val layerLengthRKM: String
        get() = layer_length_r?.toBigDecimalOrNull()?.divide(BigDecimal(1000), 3, RoundingMode.HALF_UP)?.toString() ?: ""

    val workMileageLKM: String
        get() = workMileageL?.toBigDecimalOrNull()?.divide(BigDecimal(1000), 3, RoundingMode.HALF_UP)?.toString() ?: ""

    val workMileageRKM: String
        get() = workMileageR?.toBigDecimalOrNull()?.divide(BigDecimal(1000), 3, RoundingMode.HALF_UP)?.toString() ?: ""
}
