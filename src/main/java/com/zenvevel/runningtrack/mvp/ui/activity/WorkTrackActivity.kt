/*
 * Shows work-track records on an AMap map as titled markers joined by a blue line, and opens the
 * device location list when a marker is tapped. initData forwards the saved state to mapView,
 * configures the map and the section picker, then asks the presenter for records with -1 as the
 * request argument. The result arrives through setPavingActualDataList. The lifecycle overrides
 * pass resume, pause, destroy and save-state on to mapView, which the map view needs for it to
 * keep working.
 */
package com.zenvevel.runningtrack.mvp.ui.activity

import android.graphics.Color
import android.os.Bundle
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.PolylineOptions
import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.util.AMapUtil
import com.zenvevel.common.view.layer.DialogUtil
import com.zenvevel.common.widget.amapmakerview.WorkTrackMarkerView
import com.zenvevel.runningtrack.R
import com.zenvevel.runningtrack.di.component.DaggerWorkTrackComponent
import com.zenvevel.runningtrack.di.module.WorkTrackModule
import com.zenvevel.runningtrack.mvp.contract.WorkTrackContract
import com.zenvevel.runningtrack.mvp.presenter.WorkTrackPresenter
import com.zenvevel.runningtrack.reponse.PavingActualE
import com.zenvevel.runningtrack.request.RPavingActualList
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.run_activity_work_track.*

/**
 * 工作轨迹
 */
class WorkTrackActivity : IBaseActivity<WorkTrackPresenter>(), WorkTrackContract.View,
    AMap.OnMarkerClickListener {

    // Set from mapView in initMapView; the null-safe calls below skip map work if no map was
    // obtained.
    private var aMap: AMap? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWorkTrackComponent
            .builder()
            .appComponent(appComponent)
            .workTrackModule(WorkTrackModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.run_activity_work_track
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Has to run before mapView.map is read in initMapView, because the map view needs its
        // onCreate before use.
        mapView.onCreate(savedInstanceState)
        setTitle(getString(R.string.run_working_track))

        initMapView()
        initListener()

        mPresenter?.queryPavingActualDataList(RPavingActualList(-1))
    }

    private fun initListener(){
        tvRight.setOnClickListener {
            // The picker offers a single fixed option; choosing it only changes tvRight's label
            // and starts no new query.
            val list= listOf("WLLM05标")
            DialogUtil.showSinglePickDialog(this,"请选择标段",list,object : DialogUtil.OnItemSelectedListener {
                override fun onItemSelected(selStr: String, position: Int) {
                    tvRight.text=selStr
                }
            })
        }
    }

    private fun initMapView() {
        aMap = mapView.map
        aMap?.apply {
            setOnMarkerClickListener(this@WorkTrackActivity)
            uiSettings.apply {
                isGestureScaleByMapCenter = true
                isMyLocationButtonEnabled = false
                isScaleControlsEnabled = false
                isTiltGesturesEnabled = false
                isZoomControlsEnabled = false
                setLogoBottomMargin(-200)
            }
        }
    }

    private fun setMapViewData(list: List<PavingActualE>) {
        // An empty list leaves the map untouched, which also keeps latLanList[0] below from being
        // read out of range.
        if (list.isEmpty()) return
        // Coordinates that are null or not numeric become 0.0, so such a record still gets a
        // marker and a line point at latitude or longitude zero.
        val latLanList = list.map { LatLng(it.latitude?.toDoubleOrNull() ?: 0.0, it.longitude?.toDoubleOrNull() ?: 0.0) }
        // Only the first point is handed to AMapUtil.toLanLng, together with 12.
        aMap?.apply { AMapUtil.toLanLng(this, latLanList[0], 12) }

        // Index i pairs each point with its source record; both lists have the same length because
        // latLanList is mapped from list.
        for (i in latLanList.indices) {
            val latLng = latLanList[i]
            val data = list[i]

            aMap?.apply {
                val bitmap = BitmapDescriptorFactory.fromView(
                        WorkTrackMarkerView(baseContext).setMarkerTitle(data.station?:""))
                // Attaches the record to the marker.
                AMapUtil.addMarker(this@apply, latLng, bitmap).`object` = data
            }
        }

        // The line joins the points in list order, so the order in which the presenter returns the
        // records sets the shape of the track.
        val polylineOptions = PolylineOptions().width(20f).addAll(latLanList)
                .color(Color.BLUE)

        aMap?.addPolyline(polylineOptions)
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        // The tapped marker's attached record is not read here; every marker opens the same list
        // screen without extras.
        launchActivity(VehicleLocationDataActivity::class.java)
        // Returning true marks the click as handled, so the map skips its own default marker-click
        // handling.
        return true
    }

    override fun setPavingActualDataList(list: List<PavingActualE>) {
        setMapViewData(list)
    }
}
