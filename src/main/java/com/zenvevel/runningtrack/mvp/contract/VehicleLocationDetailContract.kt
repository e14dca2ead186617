/*
 * Pairs the vehicle location detail view with its model. The model's query yields a list, but the
 * view accepts one record.
 */
package com.zenvevel.runningtrack.mvp.contract

import com.zenvevel.common.base.BaseView
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.runningtrack.reponse.PavingActualDeviceE
import com.zenvevel.runningtrack.request.RPavingActualDevice
import com.jess.arms.mvp.IModel

import io.reactivex.Observable

interface VehicleLocationDetailContract {
    interface View : BaseView {
        /**
         * Takes a single PavingActualDeviceE, so whoever calls it has to pick one element out of
         * the model's NetListExt.
         */
        fun setPavingActualDataDevice(data: PavingActualDeviceE)
    }

    interface Model : IModel {
        fun queryPavingActualDataDevice(r: RPavingActualDevice): Observable<NetResponse<NetListExt<PavingActualDeviceE>>>
    }
}
