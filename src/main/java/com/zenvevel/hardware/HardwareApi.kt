/*
 * Declares Retrofit POST calls to the shared GD360 path, told apart by the op query value: one
 * queries a paged list of CameraE records, one uploads an RCameraAdd.
 */
package com.zenvevel.hardware

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.hardware.entity.CameraE
import com.zenvevel.hardware.request.RCamera
import com.zenvevel.hardware.request.RCameraAdd
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface HardwareApi {

    @POST("GD360?op=QueryYsyVideoList")
    fun queryYsyVideo(@Body r: RCamera): Observable<NetResponse<NetListExt<CameraE>>>

    @POST("GD360?op=UploadYsyVideo")
    fun uploadYsyVideo(@Body r: RCameraAdd): Observable<NetResponse<Any>>
}
