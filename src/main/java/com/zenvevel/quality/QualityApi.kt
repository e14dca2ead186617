/*
 * Declares the Retrofit endpoints for quality process inspections, daily inspections,
 * rectifications and organisations. Every method is a POST to the same GD360 path, where the op
 * query parameter selects the server operation and the request object is serialized as the body.
 * Each method returns an RxJava Observable of NetResponse, and with the RxJava call adapter no
 * request is made until the Observable is subscribed.
 */
package com.zenvevel.quality

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.quality.entity.DailyInspectionE
import com.zenvevel.quality.entity.InspectionLocateE
import com.zenvevel.quality.entity.OrganE
import com.zenvevel.quality.entity.ProcessE
import com.zenvevel.quality.entity.RectificationDetailE
import com.zenvevel.quality.entity.RectificationE
import com.zenvevel.quality.entity.RectificationLocateE
import com.zenvevel.quality.request.RApprovalProcess
import com.zenvevel.quality.request.RInspection
import com.zenvevel.quality.request.RInspectionAdd
import com.zenvevel.quality.request.ROrgan
import com.zenvevel.quality.request.RProcess
import com.zenvevel.quality.request.RProcessAdd
import com.zenvevel.quality.request.RProcessDetail
import com.zenvevel.quality.request.RQueryLocate
import com.zenvevel.quality.request.RRectification
import com.zenvevel.quality.request.RRectificationAdd
import com.zenvevel.quality.request.RRectificationDetailList
import com.zenvevel.quality.request.RRectificationReject
import com.zenvevel.quality.request.RRectificationReply

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface QualityApi {
    /**
     * Query methods wrap their results in NetListExt, typed by the entity class the server returns
     * for that op.
     */
    @POST("GD360?op=QueryQualityProcessInspection")
    fun queryQualityProcessInspection(@Body r: RProcess): Observable<NetResponse<NetListExt<ProcessE>>>

    /**
     * Update and upload take the same RProcessAdd body and differ only in op. Their NetResponse
     * payload is typed only as Any, so callers get no typed result back.
     */
    @POST("GD360?op=UpdateQualityProcessInspection")
    fun updateQualityProcessInspection(@Body r: RProcessAdd): Observable<NetResponse<Any>>

    @POST("GD360?op=UploadQualityProcessInspection")
    fun uploadQualityProcessInspection(@Body r: RProcessAdd): Observable<NetResponse<Any>>

    /**
     * Takes RProcessDetail instead of RProcess, yet still answers with a NetListExt of ProcessE
     * like the list query.
     */
    @POST("GD360?op=QueryQualityProcessInspectionInfo")
    fun queryQualityProcessInspectionInfo(@Body r: RProcessDetail): Observable<NetResponse<NetListExt<ProcessE>>>

    @POST("GD360?op=ApprovalQualityProcessInspection")
    fun approvalQualityProcessInspection(@Body r: RApprovalProcess): Observable<NetResponse<Any>>

    @POST("GD360?op=QueryQualityDailyInspection")
    fun queryQualityDailyInspection(@Body r: RInspection): Observable<NetResponse<NetListExt<DailyInspectionE>>>

    @POST("GD360?op=UploadQualityDailyInspection")
    fun uploadQualityDailyInspection(@Body r: RInspectionAdd): Observable<NetResponse<Any>>

    /**
     * Shares RQueryLocate with queryQualityRectifyPosition, and the two differ only in op and in
     * the entity type of the reply.
     */
    @POST("GD360?op=QueryQualityDailyInspectionPosition")
    fun queryQualityDailyInspectionPosition(@Body r: RQueryLocate): Observable<NetResponse<NetListExt<InspectionLocateE>>>

    @POST("GD360?op=QueryQualityRectify")
    fun queryQualityRectify(@Body r: RRectification): Observable<NetResponse<NetListExt<RectificationE>>>

    /**
     * uploadQualityRectify and updateQualityRectify take the same RRectificationAdd body and
     * differ only in op.
     */
    @POST("GD360?op=UploadQualityRectify")
    fun uploadQualityRectify(@Body r: RRectificationAdd): Observable<NetResponse<Any>>

    @POST("GD360?op=UploadQualityRectifyReply")
    fun uploadQualityRectifyReply(@Body r: RRectificationReply): Observable<NetResponse<Any>>

    @POST("GD360?op=UpdateQualityRectify")
    fun updateQualityRectify(@Body r: RRectificationAdd): Observable<NetResponse<Any>>

    @POST("GD360?op=QueryOrgan")
    fun queryOrgan(@Body r: ROrgan): Observable<NetResponse<NetListExt<OrganE>>>

    @POST("GD360?op=QueryQualityRectifyReply")
    fun queryQualityRectifyReply(@Body r: RRectificationDetailList): Observable<NetResponse<NetListExt<RectificationDetailE>>>

    /**
     * Takes an RRectificationReject body, and its reply payload is untyped, like every other write
     * operation here.
     */
    @POST("GD360?op=DenyQualityRectifyReply")
    fun denyQualityRectifyReply(@Body r: RRectificationReject): Observable<NetResponse<Any>>

    @POST("GD360?op=QueryQualityRectifyPosition")
    fun queryQualityRectifyPosition(@Body r: RQueryLocate): Observable<NetResponse<NetListExt<RectificationLocateE>>>

}
