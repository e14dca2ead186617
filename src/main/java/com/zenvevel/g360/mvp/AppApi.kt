/*
 * Declares Retrofit POST calls on the single path GD360, each choosing its operation through the
 * op query parameter and sending the request object as the body. Each call returns an RxJava
 * Observable of a NetResponse wrapping a NetListExt page.
 */
package com.zenvevel.g360.mvp

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.common.view.entity.BridgeUnitE
import com.zenvevel.common.view.request.RBridgeUnit
import com.zenvevel.g360.entity.ProgressParentE
import com.zenvevel.g360.entity.ProjectInfoE
import com.zenvevel.g360.request.RDevice
import com.zenvevel.g360.request.RPerson
import com.zenvevel.g360.request.RProjectInfo
import com.zenvevel.g360.request.RQueryProgress

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface AppApi {

    /**
     * Items come back typed as Any here and in queryEquipmentDevice, so callers must cast or
     * convert them themselves.
     */
    @POST("GD360?op=QueryOrganAccount")
    fun queryAccount(@Body r: RPerson): Observable<NetResponse<NetListExt<Any>>>

    @POST("GD360?op=QueryEquipmentDevice")
    fun queryEquipmentDevice(@Body r: RDevice): Observable<NetResponse<NetListExt<Any>>>

    @POST("GD360?op=QueryProgressRateSummary")
    fun queryProgressRateSummary(@Body r: RQueryProgress): Observable<NetResponse<NetListExt<ProgressParentE>>>

    @POST("GD360?op=QueryProjectInfoBridgeUnit")
    fun queryProjectInfoBridgeUnit(@Body r: RBridgeUnit): Observable<NetResponse<NetListExt<BridgeUnitE>>>

    @POST("GD360?op=QueryProjectInfoProject")
    fun queryProjectInfoProject(@Body r: RProjectInfo): Observable<NetResponse<NetListExt<ProjectInfoE>>>
}
