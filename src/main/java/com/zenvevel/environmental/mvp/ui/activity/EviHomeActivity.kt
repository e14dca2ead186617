/*
 * Shows an environmental-monitoring dashboard with six line charts and six latest-value fields,
 * for noise, PM2.5, PM10, TSP, temperature and humidity, filtered by section, date and an optional
 * device. initView sets up the charts and then asks CommonRequestUtils for sections, and its
 * callback triggers the first loadData(false). loadData sends REvi queries through mPresenter, and
 * the contract callbacks updateLast and updateChartData fill the views. Charts are matched by
 * position, so the chart id lists, line_color, fill_drawable, line_label and the presenter's data
 * list must all keep the same order. The section, device and date pickers change the shared
 * organ_id, deviceId and tvDate text and then reload.
 */
package com.zenvevel.environmental.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.util.ChartHelper
import com.zenvevel.common.util.CommonRequestUtils
import com.zenvevel.common.util.SectionUtil
import com.zenvevel.common.util.TimeUtil
import com.zenvevel.common.util.defaultValue
import com.zenvevel.common.view.layer.DialogUtil
import com.zenvevel.common.view.mvp.ui.activity.DateChooseActivity
import com.zenvevel.common.widget.chart.ChartMarkerView
import com.zenvevel.common.widget.chart.StringAxisValueFormatter
import com.zenvevel.environmental.EviChartE
import com.zenvevel.environmental.EviItem
import com.zenvevel.environmental.EviLast
import com.zenvevel.environmental.R
import com.zenvevel.environmental.REvi
import com.zenvevel.environmental.RProtectionDevice
import com.zenvevel.environmental.di.component.DaggerEviHomeComponent
import com.zenvevel.environmental.di.module.EviHomeModule
import com.zenvevel.environmental.mvp.contract.EviHomeContract
import com.zenvevel.environmental.mvp.presenter.EviHomePresenter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DataHelper

/**
 * Links the date-picker launch in btnClick to its result in onActivityResult.
 */
private const val REQUEST_CHOOSE_DATE = 2110

class EviHomeActivity : IBaseActivity<EviHomePresenter>(), EviHomeContract.View {
    /**
     * Section whose data is shown, sent as organ_id in every REvi. It is replaced by the first
     * section from getSection or by the section dialog, and is 0 when no section is known.
     */
    private var organ_id: Int = 0
    /**
     * A null value means no device filter. Only the device picker sets it.
     */
    private var deviceId: Int? = null
    /**
     * These three lists are indexed like the charts in updateChartData and are filled in initView.
     */
    private var fill_drawable = listOf<Int>()
    private var line_color = listOf<Int>()
    private var line_label = listOf<String>()

    /**
     * Builds the Dagger component with an EviHomeModule bound to this view and injects this
     * activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerEviHomeComponent.builder()
            .appComponent(appComponent)
            .eviHomeModule(EviHomeModule(this))
            .build().inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CHOOSE_DATE -> {
                    (data?.getSerializableExtra("data") as Pair<*, *>).let {
                        // Only the first element of the returned pair is shown, and loadData later
                        // reads that text back as the query date.
                        findViewById<TextView>(R.id.tvDate).text = it.first.toString()
                    }
                    // Uses the default refreshChartOnly = true, so only chart data is queried for
                    // the new date.
                    loadData()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.evi_activity_home

    override fun initData(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.evi_app_name))
        // Stored default section. The getSection callback in initView overwrites it before the
        // first load.
        organ_id = DataHelper.getIntergerSF(baseContext, "permission_node_id")
        // Calls the private no-argument initView, not the override that returns the layout id.
        initView()
    }

    private fun initView() {

        // Starts on today's date in yyyy-MM-dd, which is the format loadData sends as the date.
        findViewById<TextView>(R.id.tvDate).text = TimeUtil.getToday("yyyy-MM-dd")

        // Entry i styles chart i in updateChartData: noise, PM2.5, PM10, TSP, temperature,
        // humidity.
        fill_drawable = listOf(
            R.drawable.evi_inspection_fill_1,
            R.drawable.evi_inspection_fill_2,
            R.drawable.evi_inspection_fill_3,
            R.drawable.evi_inspection_fill_4,
            R.drawable.evi_inspection_fill_5,
            R.drawable.evi_inspection_fill_6
        )

        line_color = listOf(
            R.color.evi_line_1,
            R.color.evi_line_2,
            R.color.evi_line_3,
            R.color.evi_line_4,
            R.color.evi_line_5,
            R.color.evi_line_6
        )

        line_label = listOf(
            "噪声",
            "PM2.5",
            "PM10",
            "TSP",
            "温度",
            "湿度"
        )

        // Each chart gets the same shared setup from ChartHelper.
        ChartHelper.initChart(baseContext, findViewById<LineChart>(R.id.chartZs))
        ChartHelper.initChart(baseContext, findViewById<LineChart>(R.id.chartPm25))
        ChartHelper.initChart(baseContext, findViewById<LineChart>(R.id.chartPm10))
        ChartHelper.initChart(baseContext, findViewById<LineChart>(R.id.chartTsp))
        ChartHelper.initChart(baseContext, findViewById<LineChart>(R.id.chartWd))
        ChartHelper.initChart(baseContext, findViewById<LineChart>(R.id.chartSd))

        // Each chart gets its own marker view instance, with bShowUnit and bShowTherhold enabled.
        ChartHelper.addMarkerView(
            findViewById<LineChart>(R.id.chartZs),
            ChartMarkerView(
                baseContext,
                bShowUnit = true,
                bShowTherhold = true
            )
        )
        ChartHelper.addMarkerView(
            findViewById<LineChart>(R.id.chartPm25),
            ChartMarkerView(
                baseContext,
                bShowUnit = true,
                bShowTherhold = true
            )
        )
        ChartHelper.addMarkerView(
            findViewById<LineChart>(R.id.chartPm10),
            ChartMarkerView(
                baseContext,
                bShowUnit = true,
                bShowTherhold = true
            )
        )
        ChartHelper.addMarkerView(
            findViewById<LineChart>(R.id.chartTsp),
            ChartMarkerView(
                baseContext,
                bShowUnit = true,
                bShowTherhold = true
            )
        )
        ChartHelper.addMarkerView(
            findViewById<LineChart>(R.id.chartWd),
            ChartMarkerView(
                baseContext,
                bShowUnit = true,
                bShowTherhold = true
            )
        )
        ChartHelper.addMarkerView(
            findViewById<LineChart>(R.id.chartSd),
            ChartMarkerView(
                baseContext,
                bShowUnit = true,
                bShowTherhold = true
            )
        )

        // The first section returned becomes the default. An empty list leaves organ_id 0 and the
        // section text empty. The first full load runs only here, after sections arrive.
        CommonRequestUtils.getSection(baseContext, this, callBack = {
            organ_id = it.getOrNull(0)?.organ_id ?: 0
            findViewById<TextView>(R.id.tvSection).text = it.getOrNull(0)?.organ.defaultValue("")
            loadData(false)
        })
        // btnDevice reads mPresenter.deviceList and does nothing while it is null or empty.
        mPresenter?.queryProtectionDevice(RProtectionDevice(device_type = -1))
    }

    // When refreshChartOnly is true, the latest values are not queried again
    private fun loadData(refreshChartOnly: Boolean = true) {
        // Latest values are fetched only on section or device changes.
        if (!refreshChartOnly) {
            mPresenter?.queryLast(REvi(organ_id = organ_id, device_id = deviceId))
        }
        // The date is read from the tvDate text, so the text and the query always agree. date_type
        // is fixed at 1.
        mPresenter?.getChartData(
            REvi(
                organ_id = organ_id,
                date = findViewById<TextView>(R.id.tvDate).text.toString().defaultValue(""),
                date_type = 1,
                device_id = deviceId
            )
        )
    }

    /**
     * Picks the action from the clicked view's id.
     */
    fun btnClick(view: View) {
        when (view.id) {
            R.id.btnSection -> {
                // A picked section replaces both the displayed name and organ_id, then reloads
                // latest values and charts.
                SectionUtil.showDialog(
                    this,
                    this,
                    false,
                    showAll = true,
                    organName = { s, i ->
                        findViewById<TextView>(R.id.tvSection).text = s
                        organ_id = i
                        loadData(false)
                    }
                )
            }
            R.id.btnDate -> {
                // The chosen date returns through onActivityResult under REQUEST_CHOOSE_DATE.
                startActivityForResult(
                    Intent(this, DateChooseActivity::class.java)
                        .putExtra("type", 1)
                        .putExtra("canAfter", true),
                    REQUEST_CHOOSE_DATE
                )
            }
            R.id.btnZs -> {
                // Type codes 1 to 6 follow the chart order. Only organ_id is passed, so a selected
                // device does not carry over to the list.
                EviListActivity.skip(this, 1, "噪声数据列表",organ_id)
            }
            R.id.btnPm25 -> {
                EviListActivity.skip(this, 2, "PM2.5数据列表", organ_id)
            }
            R.id.btnPm10 -> {
                EviListActivity.skip(this, 3, "PM10数据列表", organ_id)
            }
            R.id.btnTsp -> {
                EviListActivity.skip(this, 4, "TSP数据列表", organ_id)
            }
            R.id.btnWd -> {
                EviListActivity.skip(this, 5, "温度数据列表", organ_id)
            }
            R.id.btnSd -> {
                EviListActivity.skip(this, 6, "湿度数据列表", organ_id)
            }
            R.id.btnDevice -> {
                // No picker is shown until a device list exists.
                if (mPresenter?.deviceList.isNullOrEmpty()) {
                    return
                }
                // Devices with a null device_name are left out of the picker, so picker positions
                // no longer match deviceList positions.
                DialogUtil.showSinglePickDialog(
                    this,
                    "请选择设备",
                    mPresenter?.deviceList?.mapNotNull { it.device_name }.orEmpty(),
                    object : DialogUtil.OnItemSelectedListener {
                        override fun onItemSelected(selStr: String, position: Int) {
                            findViewById<TextView>(R.id.tvDevice).text = selStr
                            // A null device_id clears the device filter for the next query.
                            // position counts only the named devices the picker lists.
                            deviceId = mPresenter?.deviceList?.filter { it.device_name != null }?.get(position)?.device_id
                            loadData(false)
                        }
                    })
            }
        }
    }

    /**
     * A null last, or a null field, shows "0".
     */
    override fun updateLast(last: EviLast?) {
        findViewById<TextView>(R.id.tvZs).text =
            last?.environmental_noise.defaultValue("0")
        findViewById<TextView>(R.id.tvPm25).text =
            last?.environmental_pm25.defaultValue("0")
        findViewById<TextView>(R.id.tvPm10).text =
            last?.environmental_pm10.defaultValue("0")
        findViewById<TextView>(R.id.tvTsp).text =
            last?.environmental_tsp.defaultValue("0")
        findViewById<TextView>(R.id.tvWd).text =
            last?.environmental_temperature.defaultValue("0")
        findViewById<TextView>(R.id.tvSd).text =
            last?.environmental_humidity.defaultValue("0")
    }

    /**
     * Element i of data feeds chart i. A missing or empty element hides that chart and shows its
     * empty image instead.
     */
    override fun updateChartData(data: List<EviChartE>?) {

        val charts = listOf<LineChart>(
            findViewById(R.id.chartZs),
            findViewById(R.id.chartPm25),
            findViewById(R.id.chartPm10),
            findViewById(R.id.chartTsp),
            findViewById(R.id.chartWd),
            findViewById(R.id.chartSd),
        )

        val emptyImages = listOf<ImageView>(
            findViewById(R.id.emptyZs),
            findViewById(R.id.emptyPm25),
            findViewById(R.id.emptyPm10),
            findViewById(R.id.emptyTsp),
            findViewById(R.id.emptyWd),
            findViewById(R.id.emptySd),
        )

        charts.forEachIndexed { index, lineChart ->
            val chartItems = data?.getOrNull(index)?.list
            // For example, if data has only four elements, the temperature and humidity charts
            // show their empty images.
            if (chartItems.isNullOrEmpty()) {
                lineChart.visibility = View.GONE
                emptyImages[index].visibility = View.VISIBLE
            } else {
                lineChart.visibility = View.VISIBLE
                emptyImages[index].visibility = View.GONE
                // Style lookups fall back to the first colour and fill if an index is missing.
                updateChart(
                    lineChart,
                    data?.getOrNull(index)?.list,
                    line_color.getOrNull(index) ?: R.color.evi_line_1,
                    fill_drawable.getOrNull(index) ?: R.drawable.evi_inspection_fill_1,
                    line_label.getOrNull(index).orEmpty()
                )
            }
        }
    }

    /**
     * Converts the items into chart entries and x labels, tracks the peak value, and either
     * updates the chart's existing data set or builds a new styled one.
     */
    private fun updateChart(
        chart: LineChart,
        data: List<EviItem>? = null,
        lineColor: Int,
        fill: Int,
        label: String
    ) {
        val yData = arrayListOf<Entry>()
        val xLabel = arrayListOf<String>()
        // Starting at 5 keeps the axis height from dropping below what a peak of 5 gives.
        var max = 5.toBigDecimal()
        arrayListOf<EviItem>().apply {
            data?.let { addAll(it) }
            forEachIndexed { index, eviItem ->
                if (eviItem.data > max) {
                    max = eviItem.data
                }
                // x is the item's position, and the exact BigDecimal is attached as the entry's
                // data object.
                yData.add(Entry(index.toFloat(), eviItem.data.toFloat(), eviItem.data))
                // Takes five characters ending three before the end, so a day ending in hh:mm:ss
                // yields hh:mm. day must be at least 8 characters long.
                xLabel.add(
                    eviItem.day.substring(eviItem.day.length - 8, eviItem.day.length - 3)
                )
            }
        }.let {
            // Clears any earlier fixed maximum before the new one is set below.
            chart.axisLeft.resetAxisMaximum()
            if (it.isEmpty()) {
                chart.clear()
            } else {
                // Reusing the first data set keeps its original colour, fill and label; only the
                // values change, and both notify calls are needed for the chart to re-read them.
                if (chart.data?.dataSetCount ?: 0 > 0) {
                    val set = chart.data.getDataSetByIndex(0) as LineDataSet
                    set.values = yData.toList()
                    chart.data.notifyDataChanged()
                    chart.notifyDataSetChanged()
                } else {
                    val set = LineDataSet(
                        yData.toList(),
                        label
                    )
                    val lineData = LineData(set)
                    // Draws a smoothed, filled line with no point circles and no value text.
                    set.mode = LineDataSet.Mode.CUBIC_BEZIER
                    set.cubicIntensity = 0.2f
                    set.setDrawCircles(false)
                    set.fillDrawable = resources.getDrawable(fill)
                    set.setDrawCircleHole(false)
                    set.setDrawValues(false)
                    set.setDrawFilled(true)
                    set.color = ContextCompat.getColor(baseContext, lineColor)
                    set.lineWidth = 1.2f
                    chart.data = lineData
                }
            }
            // The peak is truncated to an Int before it is passed on, so a peak of 37.8 passes 37,
            // and any peak of 5 or less passes 5.
            chart.axisLeft.axisMaximum = ChartHelper.getYAxisMax(max.toInt(), 5)
            chart.xAxis.valueFormatter = StringAxisValueFormatter(xLabel)
            // Forces exactly 10 x-axis labels, whatever the number of points.
            chart.xAxis.setLabelCount(10, true)
            // Requests a redraw from any thread.
            chart.postInvalidate()
        }
    }
}
