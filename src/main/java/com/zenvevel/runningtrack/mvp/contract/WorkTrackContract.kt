/*
 * Pairs the work track view with its model. The model returns the paving data list query as an
 * Observable.
 */
package com.zenvevel.runningtrack.mvp.contract

import com.zenvevel.common.base.BaseView
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.runningtrack.reponse.PavingActualE
import com.zenvevel.runningtrack.request.RPavingActualList
import com.jess.arms.mvp.IModel

import io.reactivex.Observable

interface WorkTrackContract {
    interface View : BaseView {
        /**
         * Takes a plain List, so the NetResponse and NetListExt wrappers must be stripped before
         * this is called.
         */
        fun setPavingActualDataList(list: List<PavingActualE>)
    }

    interface Model : IModel {
        fun queryPavingActualDataList(r: RPavingActualList): Observable<NetResponse<NetListExt<PavingActualE>>>
    }
}
