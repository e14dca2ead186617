/*
 * Shows a paving overview with a total-mileage line, a list of items and a grouped bar chart of
 * left and right daily paving mileage, with filters for date range, structure layer and start and
 * end station. Every filter change copies the RPavingMileage request in body with the new value
 * and resends the whole request through queryPavingDataMileage. The presenter answers through the
 * set* callbacks, which fill the adapter, the chart and the picker lists. The picker lists start
 * empty and are filled only when the layer and list queries return.
 */
package com.zenvevel.construction.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.util.ChartHelper
import com.zenvevel.common.util.TimeUtil
import com.zenvevel.common.view.layer.DialogUtil
import com.zenvevel.common.view.mvp.ui.activity.DateChooseActivity
import com.zenvevel.construction.R
import com.zenvevel.construction.di.component.DaggerConstructionOverviewComponent
import com.zenvevel.construction.di.module.ConstructionOverviewModule
import com.zenvevel.construction.mvp.contract.ConstructionOverviewContract
import com.zenvevel.construction.mvp.presenter.ConstructionOverviewPresenter
import com.zenvevel.construction.mvp.ui.adapter.AdapterConstruction
import com.zenvevel.construction.mvp.ui.widget.MpMakerView
import com.zenvevel.construction.request.RPavingDataLayer
import com.zenvevel.construction.request.RPavingDataList
import com.zenvevel.construction.request.RPavingMileage
import com.zenvevel.construction.response.PavingDataLayerE
import com.zenvevel.construction.response.PavingDataListE
import com.zenvevel.construction.response.PavingFPE
import com.zenvevel.construction.response.PavingMileageE
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.model.GradientColor
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.con_activity_construction_overview.*

class ConstructionOverviewActivity : IBaseActivity<ConstructionOverviewPresenter>(), ConstructionOverviewContract.View {
    // Created once and attached in initData; setPavingDataFirstPage replaces its rows.
    private val adapter = AdapterConstruction()
    // Both gradients are built in initChart and used only when updateCubeBarChart first creates
    // the data sets, so initChart must run before any mileage result arrives.
    private lateinit var gradientColorBlue: GradientColor
    private lateinit var gradientColorGreen: GradientColor
    // Current mileage filter; it is only replaced by copy, so fields that are not named in a copy
    // call carry over to the next request.
    var body: RPavingMileage = RPavingMileage()

    // Options for the layer picker, filled by setPavingDataLayer; a dialog opened before that
    // reply shows an empty list.
    var layerList = listOf<String>()
    var startStationList = listOf<String>()
    var endStationList = listOf<String>()

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this activity as the contract view; injection supplies
        // the presenter used as mPresenter.
        DaggerConstructionOverviewComponent.builder()
                .appComponent(appComponent)
                .constructionOverviewModule(ConstructionOverviewModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.con_activity_construction_overview

    override fun initData(savedInstanceState: Bundle?) {
        title = "施工总览"
        initChart()
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter

        initListener()

        tvDate.text = "${(TimeUtil.firstDate)}-${(TimeUtil.endDate)}"

        // The range shown in tvDate is also written into body, so the first mileage request
        // matches the label.
        body = body.copy(paving_start = TimeUtil.firstDate, paving_end = TimeUtil.endDate)
        queryPavingDataMileage()
        mPresenter?.queryPavingDataFirstPage()
        // Layer and station options come from empty request objects, so they do not depend on the
        // current filter.
        mPresenter?.queryPavingDataLayer(RPavingDataLayer())
        mPresenter?.queryPavingDataList(RPavingDataList())
    }

    fun queryPavingDataMileage() {
        mPresenter?.queryPavingDataMileage(body)
    }

    private fun initChart() {
        // Start and end colours are the same, so each data set is drawn as one solid colour.
        gradientColorBlue = GradientColor(ContextCompat.getColor(this, R.color.color_theme), ContextCompat.getColor(this, R.color.color_theme))
        gradientColorGreen = GradientColor(ContextCompat.getColor(this, R.color.color_aux), ContextCompat.getColor(this, R.color.color_aux))

        ChartHelper.initChart(baseContext, chartPost)
        // A granularity of 1 keeps left-axis steps from going below whole units.
        chartPost.axisLeft.granularity = 1f
        chartPost.setExtraOffsets(0f, 0f, 0f, 8f)
    }

    private fun initListener() {
        llDate.setOnClickListener {
            // Request code 1111 must match the branch in onActivityResult, where the chosen range
            // is read back.
            startActivityForResult(Intent(this, DateChooseActivity::class.java), 1111)
        }
        llLayer.setOnClickListener {
            DialogUtil.showSinglePickDialog(this, "请选择结构层", layerList, object : DialogUtil.OnItemSelectedListener {
                override fun onItemSelected(selStr: String, position: Int) {
                    tvLayer.text = selStr
                    body = body.copy(pavingLayer = selStr)
                    queryPavingDataMileage()
                }
            })
        }
        llStartStation.setOnClickListener {
            DialogUtil.showSinglePickDialog(this, "请选择起始桩号", startStationList, object : DialogUtil.OnItemSelectedListener {
                override fun onItemSelected(selStr: String, position: Int) {
                    tvStartStation.text = selStr
                    body = body.copy(startStation = selStr)
                    queryPavingDataMileage()
                }
            })
        }
        llEndStation.setOnClickListener {
            DialogUtil.showSinglePickDialog(this, "请选择终止桩号", endStationList, object : DialogUtil.OnItemSelectedListener {
                override fun onItemSelected(selStr: String, position: Int) {
                    tvEndStation.text = selStr
                    body = body.copy(endStation = selStr)
                    queryPavingDataMileage()
                }
            })
        }
        // The section choice changes only the label; it does not touch body and sends no query.
        tvRight.setOnClickListener {
            DialogUtil.showSinglePickDialog(this, "请选择标段", listOf("WLLM05标"), object : DialogUtil.OnItemSelectedListener {
                override fun onItemSelected(selStr: String, position: Int) {
                    tvRight.text = selStr
                }
            })
        }
    }

    override fun setPavingDataFirstPage(data: PavingFPE) {
        // A null layer_length leaves the number blank but keeps the km suffix.
        tvAllMileage.text = "线路总里程：${data.layer_length ?: ""}km"
        adapter.setNewData(data.data)
    }

    override fun setPavingDataMileage(list: List<PavingMileageE>) {
        // An empty result hides the chart and clears it, which drops its data, so the next
        // non-empty result goes through the branch of updateCubeBarChart that builds new data
        // sets.
        if (list.isEmpty()) {
            ivNoData.visibility = View.VISIBLE
            chartPost.visibility = View.GONE
            chartPost.clear()
        } else {
            ivNoData.visibility = View.GONE
            chartPost.visibility = View.VISIBLE

            // Each date gives one entry in each data set at the same x index, and its label is at
            // the same index in xAxis. Mileage strings that are null or do not parse become 0, so
            // "1.5" plots as 1.5 and "abc" plots as 0.
            var entriesLeft = ArrayList<BarEntry>()
            var entriesRight = ArrayList<BarEntry>()
            val xAxis = ArrayList<String>()
            list.forEachIndexed { index, mileage ->
                entriesLeft.add(BarEntry(index.toFloat(), mileage.workMileageL?.toFloatOrNull() ?: 0f))
                entriesRight.add(BarEntry(index.toFloat(), mileage.workMileageR?.toFloatOrNull() ?: 0f))
                xAxis.add(mileage.date ?: "")
            }
            // Clears any fixed maximum so the left axis scales to the new values.
            chartPost.axisLeft.resetAxisMaximum()
            updateCubeBarChart(chartPost, entriesLeft, entriesRight, xAxis, "左幅", "右幅")
        }
    }

    override fun setPavingDataLayer(list: List<PavingDataLayerE>) {
        // Entries with a null layer are dropped, so list positions may not match the response.
        layerList = list.mapNotNull { it.pavingLayer }
    }

    override fun setPavingDataList(list: List<PavingDataListE>) {
        // Start and end lists are filtered separately, so they can differ in length when some
        // stations are null.
        startStationList = list.mapNotNull { it.startStation }
        endStationList = list.mapNotNull { it.endStation }
    }

    /**
     * 更新柱状图（当己初始化时，可用此刷新数据）
     * @param chart 柱状图对象
     * @param valuesLeft 左幅数据
     * @param valuesRight 右幅数据
     * @param xAxisList x轴标题
     * @param leftTitle 左幅名称
     * @param rightTitle 右幅名称
     * @param fixedNumber 统一x轴数量
     * @param isFixed 是否统一x轴数量
     */
    private fun updateCubeBarChart(chart: BarChart, valuesLeft: List<BarEntry>, valuesRight: List<BarEntry>, xAxisList: List<String>,
                                   leftTitle: String, rightTitle: String, fixedNumber: Int = 5, isFixed: Boolean = true) {
        // Reuses the two existing sets and swaps in new values, keeping titles and colours; it
        // expects set 0 to be left and set 1 to be right, as the else branch creates them.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            val setLeft = chart.data.getDataSetByIndex(0) as BarDataSet
            val setRight = chart.data.getDataSetByIndex(1) as BarDataSet
            setLeft.values = valuesLeft
            setRight.values = valuesRight
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            val setLeft = BarDataSet(valuesLeft, leftTitle)
            val setRight = BarDataSet(valuesRight, rightTitle)

            setLeft.gradientColors = listOf(gradientColorBlue, gradientColorBlue)
            setLeft.setDrawValues(false)
            setRight.gradientColors = listOf(gradientColorGreen, gradientColorGreen)
            setRight.setDrawValues(false)

            chart.data = BarData(setLeft, setRight)
        }

        // With isFixed the axis keeps at least fixedNumber slots: 3 dates give xCount 5, leaving
        // empty slots, while 7 dates give 7.
        val xCount = if (!isFixed || xAxisList.size >= fixedNumber) xAxisList.size else fixedNumber
        // Bar width must be set before getGroupWidth, which uses it: 2 sets × (0.2 + 0.05) + 0.5 =
        // 1.0, so the axis maximum equals xCount.
        chart.barData.barWidth = 0.2f
        chart.xAxis.axisMinimum = 0F
        // 由于是分组所以，需要将max乘上分组个数
        chart.xAxis.axisMaximum = xCount * (chart.barData.getGroupWidth(0.5f, 0.05f))
        // 点的X轴宽度放大
        val matrix = Matrix()
        // refresh replaces the chart's touch matrix, so each update resets any user zoom or pan to
        // a 1.4× horizontal zoom.
        matrix.postScale(1.4f, 1.0f)
        chart.viewPortHandler.refresh(matrix, chart, false)
        // 设置x轴标签数量
        chart.xAxis.setLabelCount(xCount, false)
        // With groups one unit wide starting at 0, centred labels fall in the middle of each pair
        // of bars.
        chart.xAxis.setCenterAxisLabels(true)
        chart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisList)
        // The marker gets its own formatter over the same labels, so its text matches the axis.
        val marker = MpMakerView(this, IndexAxisValueFormatter(xAxisList))
        marker.setChartView(chart)
        chart.marker = marker
        // The group space and bar space must match the values passed to getGroupWidth above, or
        // the groups would not fit the axis maximum.
        chart.groupBars(0f, 0.5f, 0.05f)
        chart.postInvalidate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    1111 -> {
                        // The result carries a Pair whose first and second values become the start
                        // and end of the range.
                        val data = data?.getSerializableExtra("data") as Pair<*, *>
                        tvDate.text = "${(data.first)}-${data.second}"
                        // The month filter is cleared and the chosen dates become the time range.
                        body = body.copy(paving_month = null, paving_start = "${(data.first)}", paving_end = "${data.second}")
                        // The new range is sent together with the layer and station filters
                        // already in body.
                        queryPavingDataMileage()
                    }
                }
            }
        }
    }
}
