/*
 * Contract of the environmental list screen. The model fetches chart data, and the view receives
 * the whole paged reply, not only its rows.
 */
package com.zenvevel.environmental.mvp.contract

import com.zenvevel.common.base.BaseListView
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.environmental.EviChartE
import com.zenvevel.environmental.REvi
import com.jess.arms.mvp.IModel

import io.reactivex.Observable

interface EviListContract {
    interface View : BaseListView {
        fun updateData(data: NetListExt<EviChartE>?)
    }

    interface Model : IModel {
        fun getChartData(r: REvi): Observable<NetResponse<NetListExt<EviChartE>>>
    }
}
