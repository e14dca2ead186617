/*
 * Chart marker that shows, for a highlighted bar, the values at the same index in the chart's
 * first two bar data sets, plus the x-axis label from the shared IndexAxisValueFormatter. It finds
 * that index by locating the highlighted entry in either set, so both sets and the formatter's
 * labels must stay index-aligned. getOffset places the popup centred above the touched point.
 */
package com.zenvevel.construction.mvp.ui.widget

import android.content.Context
import android.widget.TextView
import com.zenvevel.construction.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class MpMakerView(context: Context, private val valueFormatter: IndexAxisValueFormatter) :
        MarkerView(context, R.layout.con_item_mp_maker) {

    override fun refreshContent(e: Entry, highlight: Highlight) {
        try {
            // Expects at least two data sets, with the first two holding bars; fewer sets raise
            // IndexOutOfBoundsException, which is caught below.
            val dataSets = chartView.data.dataSets

            val leftSet = dataSets[0] as BarDataSet
            val rightSet = dataSets[1] as BarDataSet

            // Position of the highlighted entry in each data set, -1 if absent
            val indexLeft = leftSet.values.indexOf(e)
            val indexRight = rightSet.values.indexOf(e)

            // An entry from the left set is paired with the right set's entry at the same
            // position, so tapping the third left bar shows left[2], right[2] and label 2.
            if (indexLeft != -1) {
                //获取Y值
                findViewById<TextView>(R.id.tvLeftValue).text = leftSet.getValues()[indexLeft].y.toString()
                findViewById<TextView>(R.id.tvRightValue).text = rightSet.getValues()[indexLeft].y.toString()
                findViewById<TextView>(R.id.tvDate).text = valueFormatter.getValues()[indexLeft]
            }
            // An entry from the right set is handled the same way; if it is found in both sets,
            // these values overwrite the ones from the left set.
            if (indexRight != -1) {
                //获取Y值
                findViewById<TextView>(R.id.tvLeftValue).text = leftSet.getValues()[indexRight].y.toString()
                findViewById<TextView>(R.id.tvRightValue).text = rightSet.getValues()[indexRight].y.toString()
                findViewById<TextView>(R.id.tvDate).text = valueFormatter.getValues()[indexRight]
            }
        } catch (e: IndexOutOfBoundsException) {
            // When an index is out of range, views set before the failure keep their new text and
            // the rest keep their old text.
            e.printStackTrace()
        }

        // The superclass then measures and lays out the marker with the updated text.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // A 200x80 marker is drawn at (-100, -80), centred horizontally above the point.
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }
}
