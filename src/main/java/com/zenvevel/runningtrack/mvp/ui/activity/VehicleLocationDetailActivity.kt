/*
 * Shows one device's location details, looked up by the device_id that the list screen puts into
 * the launching Intent. initData reads the id and asks the presenter for the record. The presenter
 * answers through setPavingActualDataDevice, which rebuilds llContent as a column of label and
 * value rows. Each answer clears the old rows first, so a repeated answer replaces the view
 * instead of adding to it.
 */
package com.zenvevel.runningtrack.mvp.ui.activity

import android.os.Bundle
import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.widget.NameValueTextView
import com.zenvevel.runningtrack.R
import com.zenvevel.runningtrack.di.component.DaggerVehicleLocationDetailComponent
import com.zenvevel.runningtrack.di.module.VehicleLocationDetailModule
import com.zenvevel.runningtrack.mvp.contract.VehicleLocationDetailContract
import com.zenvevel.runningtrack.mvp.presenter.VehicleLocationDetailPresenter
import com.zenvevel.runningtrack.reponse.PavingActualDeviceE
import com.zenvevel.runningtrack.request.RPavingActualDevice
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.run_activity_vehicle_location_detail.*

/**
 * 车辆定位数据详情
 */
class VehicleLocationDetailActivity : IBaseActivity<VehicleLocationDetailPresenter>(),
    VehicleLocationDetailContract.View {

    // Nullable by type, but after initData it holds either the Intent extra or -1.
    private var device_id: Int? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerVehicleLocationDetailComponent
            .builder()
            .appComponent(appComponent)
            .vehicleLocationDetailModule(VehicleLocationDetailModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.run_activity_vehicle_location_detail
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitle("车辆定位数据详情")

        // -1 is used when the extra is absent, and that value is still sent to the presenter as
        // the device id.
        device_id = intent.getIntExtra("device_id", -1)
        mPresenter?.queryPavingActualDataDevice(RPavingActualDevice(device_id = device_id))
    }

    // Null text fields become empty strings, so every row is drawn even when the record omits a
    // value; the type and state rows use derived string properties of the record instead.
    private fun getData(data: PavingActualDeviceE) {
        llContent.removeAllViews()
        llContent.addView(
            NameValueTextView(this)
                .textName("车辆名称：").textValue(data.device_name ?: "")
                .marginTop(0f)
        )
        llContent.addView(
            NameValueTextView(this)
                .textName("车辆编号：").textValue(data.device_imei ?: "")
        )
        llContent.addView(
            NameValueTextView(this)
                .textName("机械类型：").textValue(data.deviceTypeStr)
        )
        llContent.addView(
            NameValueTextView(this)
                .textName("所属工程：").textValue(data.device_project ?: "")
        )
        llContent.addView(
            NameValueTextView(this)
                .textName("所属标段：").textValue(data.organ ?: "")
        )
        llContent.addView(
            NameValueTextView(this)
                .textName("施工位置：").textValue(data.device_location ?: "")
        )
        llContent.addView(
            NameValueTextView(this)
                .textName("定位质量：").textValue(data.device_quality ?: "")
        )
        llContent.addView(
            NameValueTextView(this)
                .textName("最后上线时间：").textValue(data.device_online ?: "")
        )
        llContent.addView(
            NameValueTextView(this)
                .textName("车辆状态：").textValue(data.deviceStateStr)
                .valueColor(if (data.device_status == 1) R.color.color_theme else R.color.color_tv_mark_red)
        )
    }

    // The presenter's only result entry point on this screen; all drawing is left to getData.
    override fun setPavingActualDataDevice(data: PavingActualDeviceE) {
        getData(data)
    }
}
