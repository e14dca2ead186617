/*
 * Fetches environmental data for the home screen through the EviApi Retrofit service: the latest
 * reading, the chart series and the protection devices. Each method passes its request straight
 * through and returns the service's Observable unchanged. Subscription and error handling are left
 * to EviHomePresenter.
 */
package com.zenvevel.environmental.mvp.model

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.environmental.EviApi
import com.zenvevel.environmental.EviChartE
import com.zenvevel.environmental.EviLast
import com.zenvevel.environmental.ProtectionDeviceE
import com.zenvevel.environmental.REvi
import com.zenvevel.environmental.RProtectionDevice
import com.zenvevel.environmental.mvp.contract.EviHomeContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class EviHomeModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    EviHomeContract.Model {

    /**
     * Asks the repository manager for the service on every call instead of holding it in a field.
     */
    private fun api() = mRepositoryManager.obtainRetrofitService(EviApi::class.java)

    override fun queryLast(r: REvi): Observable<NetResponse<NetListExt<EviLast>>> =
        api().queryProtectionEnvironmentalLast(r)

    override fun getChartData(r: REvi): Observable<NetResponse<NetListExt<EviChartE>>> =
        api().queryProtectionEnvironmental(r)

    override fun queryProtectionDevice(r: RProtectionDevice): Observable<NetResponse<NetListExt<ProtectionDeviceE>>> =
        api().queryProtectionDevice(r)
}
