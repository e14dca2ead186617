/*
 * Implements the contract's Model by forwarding each query unchanged to a ConstructionApi service
 * obtained from the repository manager. It adds no caching, mapping or threading of its own, and
 * returns the service's Observable as is. Scheduling, loading state and error handling are applied
 * later, in the presenter's chain.
 */
package com.zenvevel.construction.mvp.model

import android.app.Application

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.construction.ConstructionApi
import com.zenvevel.construction.mvp.contract.ConstructionOverviewContract
import com.zenvevel.construction.request.RPavingData
import com.zenvevel.construction.request.RPavingDataLayer
import com.zenvevel.construction.request.RPavingDataList
import com.zenvevel.construction.request.RPavingMileage
import com.zenvevel.construction.response.PavingDataLayerE
import com.zenvevel.construction.response.PavingDataListE
import com.zenvevel.construction.response.PavingFPE
import com.zenvevel.construction.response.PavingMileageE
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class ConstructionOverviewModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    ConstructionOverviewContract.Model {

    /**
     * Field-injected after construction, and not read by any method here.
     */
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * Asks the repository manager on every call instead of holding a field, so the manager decides
     * whether a service instance is reused.
     */
    private fun api() = mRepositoryManager.obtainRetrofitService(ConstructionApi::class.java)

    override fun queryPavingDataFirstPage(r: RPavingData): Observable<NetResponse<PavingFPE>> {
        return api().queryPavingDataFirstPage(r)
    }

    override fun queryPavingDataMileage(r: RPavingMileage): Observable<NetResponse<NetListExt<PavingMileageE>>> {
        return api().queryPavingDataMileage(r)
    }

    override fun queryPavingDataLayer(r: RPavingDataLayer): Observable<NetResponse<NetListExt<PavingDataLayerE>>> {
        return api().queryPavingDataLayer(r)
    }

    override fun queryPavingDataList(r: RPavingDataList): Observable<NetResponse<NetListExt<PavingDataListE>>> {
        return api().queryPavingDataList(r)
    }
}
