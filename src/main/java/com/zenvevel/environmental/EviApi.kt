/*
 * Declares Retrofit calls that all POST to one GD360 path, where the op query parameter picks the
 * operation; results arrive as RxJava Observables.
 */
package com.zenvevel.environmental

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface EviApi {
    @POST("GD360?op=QueryProtectionEnvironmentalLast")
    fun queryProtectionEnvironmentalLast(@Body r: REvi): Observable<NetResponse<NetListExt<EviLast>>>
    @POST("GD360?op=QueryProtectionEnvironmental")
    fun queryProtectionEnvironmental(@Body r: REvi): Observable<NetResponse<NetListExt<EviChartE>>>
    /**
     * Only call taking RProtectionDevice instead of REvi.
     */
    @POST("GD360?op=QueryProtectionDevice")
    fun queryProtectionDevice(@Body r: RProtectionDevice): Observable<NetResponse<NetListExt<ProtectionDeviceE>>>


}
