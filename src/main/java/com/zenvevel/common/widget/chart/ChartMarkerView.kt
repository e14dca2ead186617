package com.zenvevel.common.widget.chart

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zenvevel.common.R
import java.math.BigDecimal

/**
 * 图表标记: shows the highlighted entry's value in tvContent.
 * @param bShowUnit 显示单位, taken from the label of the entry's data set (e.g. "PM2.5" → ug/m³)
 * @param bShowTherhold 显示阈值 (the charts pass it; their data carries no threshold to show)
 */
class ChartMarkerView @JvmOverloads constructor(
    context: Context,
    private val bShowUnit: Boolean = false,
    private val bShowTherhold: Boolean = false
) : com.github.mikephil.charting.components.MarkerView(context, R.layout.chart_marker_view) {

    private val tvContent: TextView = findViewById<TextView>(R.id.tvContent)!!

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            // The exact value travels as the entry's data when there is one (BigDecimal).
            val data = e.data
            val value = if (data is BigDecimal) data.stripTrailingZeros().toPlainString() else e.y.toString()
            val unit = if (bShowUnit) unitOf(highlight) else ""
            tvContent.text = "$value$unit"
        }
        super.refreshContent(e, highlight)
    }

    /** Unit by the label of the highlighted data set, "" for an unknown label. */
    private fun unitOf(highlight: Highlight?): String {
        val label = highlight?.let { chartView?.data?.getDataSetByIndex(it.dataSetIndex)?.label }
        return when (label) {
            "噪声" -> "db"
            "PM2.5", "PM10" -> "ug/m³"
            "TSP" -> "mg/m³"
            "温度" -> "℃"
            "湿度" -> "%RH"
            else -> ""
        }
    }

    override fun getOffset(): MPPointF {
        // Centred above the point.
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }
}
