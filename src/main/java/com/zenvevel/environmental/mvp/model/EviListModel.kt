/*
 * Fetches chart data for the environmental list by passing the request to EviApi's
 * queryProtectionEnvironmental, the same endpoint EviHomeModel uses for the home chart.
 */
package com.zenvevel.environmental.mvp.model

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.environmental.EviApi
import com.zenvevel.environmental.EviChartE
import com.zenvevel.environmental.REvi
import com.zenvevel.environmental.mvp.contract.EviListContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class EviListModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    EviListContract.Model {

    /**
     * Returns the Observable untouched; nothing runs until EviListPresenter subscribes to it.
     */
    override fun getChartData(r: REvi): Observable<NetResponse<NetListExt<EviChartE>>> =
        mRepositoryManager.obtainRetrofitService(EviApi::class.java).queryProtectionEnvironmental(r)
}
