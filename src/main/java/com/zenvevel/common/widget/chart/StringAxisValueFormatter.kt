package com.zenvevel.common.widget.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * 轴标签: the axis value is used as an index into the list (fraction dropped), e.g. 2.6 gives
 * list[2]. Negative values and indices past the end give "".
 */
class StringAxisValueFormatter(private val list: List<String>) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val index = value.toInt()
        if (value < 0 || index >= list.size) return ""
        return list[index]
    }

    override fun getAxisLabel(value: Float, axis: AxisBase?): String = getFormattedValue(value)
}
