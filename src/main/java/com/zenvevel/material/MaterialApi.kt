/*
 * Declares the Retrofit endpoints of the material module, each a POST to the single path GD360
 * with an op query parameter naming the server operation. The request object is sent as the body
 * via @Body. Each call returns an RxJava Observable, and the call adapter issues the HTTP request
 * when that Observable is subscribed. Query operations yield a NetResponse wrapping a NetListExt
 * of the matching entity type, while add, save and delete operations yield NetResponse<Any>,
 * leaving the payload untyped.
 */
package com.zenvevel.material

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.material.entity.MaterialIntoE
import com.zenvevel.material.entity.MaterialStatisticE
import com.zenvevel.material.entity.QueryMaterialInformationE
import com.zenvevel.material.entity.QueryMaterialNameE
import com.zenvevel.material.entity.QueryMaterialSpecE
import com.zenvevel.material.entity.QueryMaterialWarningE
import com.zenvevel.material.entity.QueryOrganE
import com.zenvevel.material.entity.QuerySupplyUnitE
import com.zenvevel.material.request.RDeleteMaterialStatistics
import com.zenvevel.material.request.RQueryMaterialInformation
import com.zenvevel.material.request.RQueryMaterialInto
import com.zenvevel.material.request.RQueryMaterialName
import com.zenvevel.material.request.RQueryMaterialSpec
import com.zenvevel.material.request.RQueryMaterialStatistic
import com.zenvevel.material.request.RQueryMaterialWarning
import com.zenvevel.material.request.RQueryOrgan
import com.zenvevel.material.request.RQuerySupplyUnit
import com.zenvevel.material.request.RUpdateMaterialInto
import com.zenvevel.material.request.RUpdateMaterialStatistics
import com.zenvevel.material.request.RUploadMaterialInto
import com.zenvevel.material.request.RUploadMaterialStatistics

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations. The relative path GD360 resolves
 * against the base URL the Retrofit instance is built with, so changing an op value changes which
 * server operation runs while the path stays the same. Arrival records and usage-statistics
 * records each have separate upload (new), update (save) and query methods, each taking its own
 * request type. Only usage statistics also has a delete.
 */
interface MaterialApi {

    /*材料进场-新增*/
    @POST("GD360?op=UploadMaterialManagementApproachCount")
    fun uploadMaterialManagementApproachCount(@Body r: RUploadMaterialInto): Observable<NetResponse<Any>>

    /*材料进场-查询*/
    @POST("GD360?op=QueryMaterialManagementApproachCount")
    fun queryMaterialManagementApproachCount(@Body r: RQueryMaterialInto): Observable<NetResponse<NetListExt<MaterialIntoE>>>

    /*材料进场-保存*/
    @POST("GD360?op=UpdateMaterialManagementApproachCount")
    fun updateMaterialManagementApproachCount(@Body r: RUpdateMaterialInto): Observable<NetResponse<Any>>

    /*组织机构*/
    @POST("GD360?op=QueryOrgan")
    fun queryOrgan(@Body r: RQueryOrgan): Observable<NetResponse<NetListExt<QueryOrganE>>>

    /*材料使用统计-查询*/
    @POST("GD360?op=QueryMaterialManagementUsageStatistics")
    fun queryMaterialManagementUsageStatistics(@Body r: RQueryMaterialStatistic): Observable<NetResponse<NetListExt<MaterialStatisticE>>>

    /*材料使用统计-保存*/
    @POST("GD360?op=UpdateMaterialManagementUsageStatistics")
    fun updateMaterialManagementUsageStatistics(@Body r: RUpdateMaterialStatistics): Observable<NetResponse<Any>>

    /*材料使用统计-新增*/
    @POST("GD360?op=UploadMaterialManagementUsageStatistics")
    fun uploadMaterialManagementUsageStatistics(@Body r: RUploadMaterialStatistics): Observable<NetResponse<Any>>

    /*材料使用统计-删除*/
    @POST("GD360?op=DelMaterialManagementUsageStatistics")
    fun delMaterialManagementUsageStatistics(@Body r: RDeleteMaterialStatistics): Observable<NetResponse<Any>>

    /*材料信息-材料名称查询*/
    @POST("GD360?op=QueryMaterialManagementMaterialInformationNameSelect")
    fun queryMaterialManagementMaterialInformationNameSelect(@Body r: RQueryMaterialName): Observable<NetResponse<NetListExt<QueryMaterialNameE>>>

    /*材料信息-材料规格型号查询*/
    @POST("GD360?op=QueryMaterialManagementMaterialInformationSpecSelect")
    fun queryMaterialManagementMaterialInformationSpecSelect(@Body r: RQueryMaterialSpec): Observable<NetResponse<NetListExt<QueryMaterialSpecE>>>

    /*材料信息-查询*/
    @POST("GD360?op=QueryMaterialManagementMaterialInformation")
    fun queryMaterialManagementMaterialInformation(@Body r: RQueryMaterialInformation): Observable<NetResponse<NetListExt<QueryMaterialInformationE>>>

    /*供应单位查询*/
    @POST("GD360?op=QueryMaterialManagementSupplyUnit")
    fun queryMaterialManagementSupplyUnit(@Body r: RQuerySupplyUnit): Observable<NetResponse<NetListExt<QuerySupplyUnitE>>>

    /*材料预警-查询*/
    @POST("GD360?op=QueryMaterialManagementDosageWarning")
    fun queryMaterialManagementDosageWarning(@Body r: RQueryMaterialWarning): Observable<NetResponse<NetListExt<QueryMaterialWarningE>>>
}
