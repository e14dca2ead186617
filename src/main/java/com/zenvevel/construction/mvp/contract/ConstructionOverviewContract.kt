/*
 * Pairs the screen's View, which receives the four paving results, with the Model that fetches
 * them; each setter matches one query. The presenter unwraps the replies before calling the View.
 * So the setters get a plain object or list, while the Model returns the raw NetResponse wrappers.
 */
package com.zenvevel.construction.mvp.contract

import com.zenvevel.common.base.BaseView
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.construction.request.RPavingData
import com.zenvevel.construction.request.RPavingDataLayer
import com.zenvevel.construction.request.RPavingDataList
import com.zenvevel.construction.request.RPavingMileage
import com.zenvevel.construction.response.PavingDataLayerE
import com.zenvevel.construction.response.PavingDataListE
import com.zenvevel.construction.response.PavingFPE
import com.zenvevel.construction.response.PavingMileageE
import com.jess.arms.mvp.IModel

import io.reactivex.Observable

interface ConstructionOverviewContract {
    interface View : BaseView {
        fun setPavingDataFirstPage(data: PavingFPE)
        fun setPavingDataMileage(list: List<PavingMileageE>)
        fun setPavingDataLayer(list: List<PavingDataLayerE>)
        fun setPavingDataList(list: List<PavingDataListE>)
    }

    /**
     * Returns the wrapped server replies unopened, leaving the caller to check the response and
     * unwrap the payload.
     */
    interface Model : IModel {
        fun queryPavingDataFirstPage(r: RPavingData): Observable<NetResponse<PavingFPE>>
        fun queryPavingDataMileage(r: RPavingMileage): Observable<NetResponse<NetListExt<PavingMileageE>>>
        fun queryPavingDataLayer(r: RPavingDataLayer): Observable<NetResponse<NetListExt<PavingDataLayerE>>>
        fun queryPavingDataList(r: RPavingDataList): Observable<NetResponse<NetListExt<PavingDataListE>>>
    }
}
