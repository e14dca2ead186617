/*
 * Shows a paged, pull-to-refresh list of device location records and opens a detail screen for a
 * tapped row. The refresh and load-more callbacks from refreshRecyclerView change the page
 * counter. loadListData copies that page into the request body and asks the presenter for it. The
 * presenter answers through setPavingActualDataDevice, which stores the total page count and hands
 * the rows to the list; failures reach loadListError.
 */
package com.zenvevel.runningtrack.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.widget.RefreshRecyclerView
import com.zenvevel.runningtrack.R
import com.zenvevel.runningtrack.di.component.DaggerVehicleLocationDataComponent
import com.zenvevel.runningtrack.di.module.VehicleLocationDataModule
import com.zenvevel.runningtrack.mvp.contract.VehicleLocationDataContract
import com.zenvevel.runningtrack.mvp.presenter.VehicleLocationDataPresenter
import com.zenvevel.runningtrack.mvp.ui.adapter.AdapterLocData
import com.zenvevel.runningtrack.reponse.PavingActualDeviceE
import com.zenvevel.runningtrack.request.RPavingActualDevice
import com.zenvevel.common.base.NetListExt
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.run_activity_vehicle_location_data.*

/**
 * 车辆定位数据
 */
class VehicleLocationDataActivity : IBaseActivity<VehicleLocationDataPresenter>(), VehicleLocationDataContract.View, RefreshRecyclerView.OnRefreshCallBack, RefreshRecyclerView.OnLoadMoreCallBack, RefreshRecyclerView.OnItemClickCallBack {

    private val adapter = AdapterLocData()
    // Kept as a var and replaced by a copy on each load, so only page and page_size change between
    // requests.
    private var body = RPavingActualDevice()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerVehicleLocationDataComponent
            .builder()
            .appComponent(appComponent)
            .vehicleLocationDataModule(VehicleLocationDataModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.run_activity_vehicle_location_data
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitle("车辆定位数据")

        // This activity is passed as every callback the list widget takes; what the boolean
        // switches is decided inside RefreshRecyclerView.
        refreshRecyclerView.init(LinearLayoutManager(this), adapter, this, this, true, this)
    }

    override fun setPavingActualDataDevice(listExt: NetListExt<PavingActualDeviceE>) {
        // Stored before the rows are shown so onLoadMore can compare the next page index against
        // it.
        setPageCount(listExt.total_pages)
        refreshRecyclerView.notifyData(listExt.result)
    }

    override fun loadListData() {
        body = body.copy(page = page, page_size = 20)
        mPresenter?.queryPavingActualDataDevice(body)
    }

    override fun loadListError() {
        refreshRecyclerView.loadFail()
    }

    override fun onRefresh() {
        // Pages count from zero here, so a refresh always asks for the first page again.
        page = 0
        loadListData()
    }

    override fun onLoadMore() {
        // Example: with total_pages 3, pages 0, 1 and 2 are requested; the third load-more moves
        // page to 3, which equals pageCount, so the widget is told there is no more and no request
        // is sent.
        page++
        if (page >= pageCount) refreshRecyclerView.setNoMore()
        else loadListData()
    }

    override fun onItemClick(position: Int) {
        // position indexes the adapter's current rows, and only the row's device_id is passed on
        // to the detail screen.
        val data = adapter.data[position]
        launchActivity(
            Intent(this, VehicleLocationDetailActivity::class.java)
                .putExtra("device_id", data.device_id)
        )
    }
}
