/*
 * Pairs the list view and model of the vehicle location data screen. The model returns the device
 * query as an Observable, and the view receives the unwrapped result.
 */
package com.zenvevel.runningtrack.mvp.contract

import com.zenvevel.common.base.BaseListView
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.runningtrack.reponse.PavingActualDeviceE
import com.zenvevel.runningtrack.request.RPavingActualDevice
import com.jess.arms.mvp.IModel

import io.reactivex.Observable

interface VehicleLocationDataContract {
    interface View : BaseListView {
        /**
         * Takes the whole NetListExt wrapper, not only its items.
         */
        fun setPavingActualDataDevice(listExt: NetListExt<PavingActualDeviceE>)
    }

    interface Model : IModel {
        fun queryPavingActualDataDevice(r: RPavingActualDevice): Observable<NetResponse<NetListExt<PavingActualDeviceE>>>
    }
}
