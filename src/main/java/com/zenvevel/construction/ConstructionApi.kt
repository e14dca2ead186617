/*
 * Retrofit interface for four paving-data operations. Each is a POST to the same GD360 path, told
 * apart by the op query parameter, and sends its request object as the body. Each reply is wrapped
 * in NetResponse, and the three list queries also wrap their rows in NetListExt.
 * ConstructionOverviewModel obtains an instance through the repository manager, and the presenter
 * subscribes to the results.
 */
package com.zenvevel.construction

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

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface ConstructionApi {

    @POST("GD360?op=QueryPavingDataFirstPage")
    fun queryPavingDataFirstPage(@Body r: RPavingData): Observable<NetResponse<PavingFPE>>

    @POST("GD360?op=QueryPavingDataMileage")
    fun queryPavingDataMileage(@Body r: RPavingMileage): Observable<NetResponse<NetListExt<PavingMileageE>>>

    @POST("GD360?op=QueryPavingDataLayer")
    fun queryPavingDataLayer(@Body r: RPavingDataLayer): Observable<NetResponse<NetListExt<PavingDataLayerE>>>

    @POST("GD360?op=QueryPavingDataList")
    fun queryPavingDataList(@Body r: RPavingDataList): Observable<NetResponse<NetListExt<PavingDataListE>>>
}
