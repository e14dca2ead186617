/*
 * Binds each PavingActualDeviceE to one vehicle-location list row, filling four labelled lines and
 * a state label, then colouring that label from device_status.
 */
package com.zenvevel.runningtrack.mvp.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvevel.common.base.BaseAdapter
import com.zenvevel.runningtrack.R
import com.zenvevel.runningtrack.reponse.PavingActualDeviceE

class AdapterLocData : BaseAdapter<PavingActualDeviceE>(R.layout.run_item_vehicle_location_data) {
    override fun convert(helper: BaseViewHolder, item: PavingActualDeviceE) {
        // A null name, IMEI or project becomes an empty string, so the row never shows "null".
        helper.setText(R.id.tvLine1, "车辆名称：" + (item.device_name ?: ""))
            .setText(R.id.tvLine2, "车辆编号：" + (item.device_imei ?: ""))
            .setText(R.id.tvLine3, "机械类型：" + item.deviceTypeStr)
            .setText(R.id.tvLine4, "所属工程：" + (item.device_project ?: ""))
            .setText(R.id.tvState, item.deviceStateStr)
        // Only a status of 1 gets the theme colour. Null or any other value gets red.
        if (item.device_status?.toInt() == 1)
            helper.setTextColor(R.id.tvState, ContextCompat.getColor(mContext, R.color.color_theme))
        else
            helper.setTextColor(R.id.tvState, ContextCompat.getColor(mContext, R.color.color_tv_mark_red))
    }
}
