/*
 * Contract of the environmental home screen. The model fetches three server replies, each a
 * NetResponse wrapping a NetListExt. The presenter unwraps them and hands the view the latest
 * reading and the chart series. No view method takes the protection device reply.
 */
package com.zenvevel.environmental.mvp.contract

import com.zenvevel.common.base.BaseView
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.environmental.EviChartE
import com.zenvevel.environmental.EviLast
import com.zenvevel.environmental.ProtectionDeviceE
import com.zenvevel.environmental.REvi
import com.zenvevel.environmental.RProtectionDevice
import com.jess.arms.mvp.IModel

import io.reactivex.Observable

interface EviHomeContract {
    interface View : BaseView {
        fun updateLast(last: EviLast?)

        fun updateChartData(data: List<EviChartE>?)
    }

    interface Model : IModel {
        fun queryLast(r: REvi): Observable<NetResponse<NetListExt<EviLast>>>

        fun getChartData(r: REvi): Observable<NetResponse<NetListExt<EviChartE>>>

        fun queryProtectionDevice(r: RProtectionDevice): Observable<NetResponse<NetListExt<ProtectionDeviceE>>>
    }
}
