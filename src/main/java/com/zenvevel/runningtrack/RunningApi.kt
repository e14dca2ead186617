/*
 * Retrofit service with three POST calls to the same GD360 path, where the op query value picks
 * the server operation. Each call sends its request object as the body through the configured
 * converter. Each emits one NetResponse wrapping a NetListExt of typed results through an RxJava
 * Observable.
 */
package com.zenvevel.runningtrack

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.runningtrack.reponse.EquipmentDeviceE
import com.zenvevel.runningtrack.reponse.PavingActualDeviceE
import com.zenvevel.runningtrack.reponse.PavingActualE
import com.zenvevel.runningtrack.request.REquipmentDevice
import com.zenvevel.runningtrack.request.RPavingActualDevice
import com.zenvevel.runningtrack.request.RPavingActualList

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface RunningApi {

    /**
     * The op string must match the server's operation name exactly, because the shared path alone
     * does not tell the calls apart.
     */
    @POST("GD360?op=QueryEquipmentDevice")
    fun queryEquipmentDevice(@Body r: REquipmentDevice): Observable<NetResponse<NetListExt<EquipmentDeviceE>>>

    @POST("GD360?op=QueryPavingActualDataDevice")
    fun queryPavingActualDataDevice(@Body r: RPavingActualDevice): Observable<NetResponse<NetListExt<PavingActualDeviceE>>>

    @POST("GD360?op=QueryPavingActualDataList")
    fun queryPavingActualDataList(@Body r: RPavingActualList): Observable<NetResponse<NetListExt<PavingActualE>>>
}
