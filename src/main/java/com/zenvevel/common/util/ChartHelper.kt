/*
 * Applies one shared look to MPAndroidChart bar and line charts, and adds helpers for markers,
 * data refresh, horizontal zoom and a rounded y maximum. initChart first sets the options all
 * charts share. It then runs identical blocks for BarChart and LineChart that hide borders, the
 * right axis and the left axis line, turn user zoom off but keep dragging, and style the left axis
 * through initChartY. Other chart types get only the shared settings. scaleNum and getYAxisMax
 * only compute numbers; scaleChart writes its result into the chart's viewport.
 */
package com.zenvevel.common.util

import android.content.Context
import android.graphics.Matrix
import androidx.core.content.ContextCompat
import com.zenvevel.common.R
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis

object ChartHelper {

    /**
     * 初始化chart
     */
    fun initChart(context: Context, chart: Chart<*>) {

        //绘制图表的标记maker
        chart.setDrawMarkers(true)

        //禁用图例
        chart.legend.isEnabled = false

        // barChart初始化
        if (chart is BarChart) {
            //绘制图表所在矩形的边框
            chart.setDrawBorders(false)
            //绘制图表所在矩形的边框线宽
            chart.setBorderWidth(2f)
            //绘制图表所在矩形的边框线颜色
            chart.setBorderColor(ContextCompat.getColor(context, R.color.color_line_bac))
            //是否绘制图表背景的网格。 如果"drawBorders"为true,则将在"图表矩形"的区域设置背景,否则将在主体图表区域设置背景
            chart.setDrawGridBackground(false)
            //设置右边Y轴
            chart.axisRight.isEnabled = false
            //设置左边Y轴
            chart.axisLeft.setDrawAxisLine(false)
        }

        // lineChart初始化
        if (chart is LineChart) {
            //绘制图表所在矩形的边框
            chart.setDrawBorders(false)
            //绘制图表所在矩形的边框线宽
            chart.setBorderWidth(2f)
            //绘制图表所在矩形的边框线颜色
            chart.setBorderColor(ContextCompat.getColor(context, R.color.color_line_bac))
            //是否绘制图表背景的网格。 如果"drawBorders"为true,则将在"图表矩形"的区域设置背景,否则将在主体图表区域设置背景
            chart.setDrawGridBackground(false)
            //设置右边Y轴
            chart.axisRight.isEnabled = false
            //设置左边Y轴
            chart.axisLeft.setDrawAxisLine(false)
        }


        // 设置没有数据时显示的提示文本
        chart.setNoDataText(context.getString(R.string.default_no_data))
        // 设置没有数据时提示文本的颜色
        chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.color_tv_hint))

        // 启用y动画
        chart.animateY(1000, Easing.Linear)

        // 禁用描述文本
        chart.description = Description().apply { isEnabled = false }

        //设置X轴
        chart.xAxis.apply {
            //是否绘制轴线
            setDrawAxisLine(true)
            //改变此轴的绘制网格线是否启用
            setDrawGridLines(false)
            //描述文本是否启用
            setDrawLabels(true)
            //位置
            position = XAxis.XAxisPosition.BOTTOM
            //Sets the minimum interval that is allowed between axis mValues.
            granularity = 1f
            //设置标签的颜色
            textColor = ContextCompat.getColor(context, R.color.color_tv_aux)
            //设置标签的字体大小
            textSize = 10f
        }


        // barChart启用
        if (chart is BarChart) {
            chart.apply {
                //是否可以缩放
                setScaleEnabled(false)
                //是否可以通过双指缩放
                setPinchZoom(false)
                //是否可以拖动
                setTouchEnabled(true)
                isDragEnabled = true
                //y轴一般都只有一个
                val mLeftAxis = axisLeft
                // The right axis was disabled above, so the left axis is the only visible y axis
                // and the only one that gets label and grid styling.
                initChartY(context, mLeftAxis)
            }
        }

        // These are the same touch settings as the bar branch. User zoom is off but dragging stays
        // on, so a view zoomed through scaleChart can still be panned.
        if (chart is LineChart) {
            chart.apply {
                //是否可以缩放
                setScaleEnabled(false)
                //是否可以通过双指缩放
                setPinchZoom(false)
                //是否可以拖动
                setTouchEnabled(true)
                isDragEnabled = true
                //y轴一般都只有一个
                val mLeftAxis = axisLeft
                initChartY(context, mLeftAxis)
            }
        }

    }


    /**
     * 设置y轴标线数值
     */
    private fun initChartY(context: Context,yAxis :YAxis) {
        yAxis.apply {
            setDrawAxisLine(false)
            //是否使用圆点虚线
            enableGridDashedLine(10F, 10F, 0F)
            //描述文本是否启用
            setDrawLabels(true)
            // The axis is pinned at 0, so it always starts at zero and any negative values fall
            // below the visible range.
            axisMinimum = 0f
            //设置标签的颜色
            textColor = ContextCompat.getColor(context, R.color.color_tv_aux)
            //设置标签的字体大小
            textSize = 10f
            // This asks for 5 labels without forcing the count, so the library may pick a nearby
            // count to keep the steps round.
            setLabelCount(5,false)
        }
    }


    /**
     * 添加MarkerView
     */
    fun addMarkerView(chart: Chart<*>, markerView: MarkerView) {
        chart.setDrawMarkers(true)
        markerView.chartView = chart
        // 要在希望显示的标记上调用以下命令
        chart.setMarker(markerView)
    }


    fun notifyDataChanged(chart: Chart<*>) {
        // The data first recomputes its min, max and counts, then the chart recalculates its axes
        // from them; in the reverse order the axes would be sized from stale values. A chart with
        // no data skips the first step.
        chart.data?.notifyDataChanged()
        chart.notifyDataSetChanged()
    }


    /**
     * 计算需要缩放的倍数
     * @param xCount  点数量
     * @param scalePercent 数据放完后比例, 默认放完20%
     * @return 缩放倍数
     */
    fun scaleNum(xCount: Int,scalePercent: Float = 0.2f): Float {
        // For example, 30 points at the default 0.2 give a zoom factor of 6.
        return xCount * scalePercent
    }


    /**
     * 根据数据的数量,对图表x轴的进行缩放
     * @param fixedNumber 固定的间距数,默认5 x坐标轴显示5个时间的间距,避免因为数据个数太小无法标记
     */
    fun scaleChart(chart:LineChart,dataSize: Int,fixedNumber:Int=5){
        val viewPortHandler = chart.viewPortHandler
        val currentScaleX = viewPortHandler.scaleX
        // When dataSize is at or below fixedNumber, the factor is just the inverse of the current
        // x scale, for example 0.5 when the chart is at 2.
        var scaleX = (1 / currentScaleX)
        if (dataSize > fixedNumber) {
            // dataSize / fixedNumber is integer division, so 12 points and 14 points with the
            // default 5 both give 2. At a current scale of 1, the factor is then 2.
            scaleX = (1 / currentScaleX * (dataSize / fixedNumber))
        }
        // The matrix is built from an identity matrix, so it carries only this x factor and no
        // translation.
        val postScale = Matrix()
        postScale.postScale(scaleX, 1f)
        chart.viewPortHandler.refresh(postScale, chart, false)
    }


    /**
     * 取得最大y值
     * @param number 最大数值
     * @param count 分隔数
     */
    fun getYAxisMax(number: Int, count: Int): Float {
        // Rounds number up to a multiple of count: 23 with 5 gives 25, 20 stays 20, and 0 gives 5.
        // Any negative number from -(count-1) to -1 also gives count, and a count of 0 throws
        // ArithmeticException.
        val result: Int = if (number % count == 0) {
            if (number / count == 0) {
                count
            } else{
                number
            }
        } else {
            // 向上取整到count的倍数
            (number / count + 1) * count
        }
        return result.toFloat()
    }

}
