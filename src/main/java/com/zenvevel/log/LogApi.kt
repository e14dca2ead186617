/*
 * Describes the Retrofit calls for monthly plans, daily progress reports, their summaries and
 * organ lookup. All are POST requests with a body, sent to the same GD360 path and told apart only
 * by the op query value. Query calls return a NetListExt of entities wrapped in NetResponse.
 * Upload and update calls return NetResponse<Any>, so callers can read only the wrapper. Each
 * update reuses the body type of its matching upload, so one model serves both create and edit.
 */
package com.zenvevel.log

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.log.entity.Organ
import com.zenvevel.log.entity.ProgressRateRateDailyProgress
import com.zenvevel.log.entity.ProgressRateRateDailyProgressMonthSummary
import com.zenvevel.log.entity.ProgressRateRateMonthPlan
import com.zenvevel.log.entity.ProgressRateRateMonthPlanSummary
import com.zenvevel.log.entity.QueryOrganBody
import com.zenvevel.log.entity.QueryProgressRateRateDailyProgressBody
import com.zenvevel.log.entity.QueryProgressRateRateDailyProgressMonthSummaryBody
import com.zenvevel.log.entity.QueryProgressRateRateMonthPlanBody
import com.zenvevel.log.entity.QueryProgressRateRateMonthPlanSummary
import com.zenvevel.log.entity.UploadProgressRateRateDailyProgressBody
import com.zenvevel.log.entity.UploadProgressRateRateMonthPlan
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations, and the base URL and body converter
 * come from the Retrofit instance that creates it. The Kotlin signature does not depend on the op
 * string, so renaming an op changes which server operation runs without any compile error. Keep
 * each op value in step with its body type and result type.
 */
interface LogApi {

    /**
     * operation:QueryProgressRateRateMonthPlan
     */
    @POST("GD360?op=QueryProgressRateRateMonthPlan")
    fun queryProgressRateRateMonthPlan(@Body body: QueryProgressRateRateMonthPlanBody): Observable<NetResponse<NetListExt<ProgressRateRateMonthPlan>>>
    /**
     * operation:QueryProgressRateRateDailyProgress
     */
    @POST("GD360?op=QueryProgressRateRateDailyProgress")
    fun queryProgressRateRateDailyProgress(@Body body: QueryProgressRateRateDailyProgressBody): Observable<NetResponse<NetListExt<ProgressRateRateDailyProgress>>>
    /**
     * operation:UploadProgressRateRateMonthPlan
     */
    @POST("GD360?op=UploadProgressRateRateMonthPlan")
    fun uploadProgressRateRateMonthPlan(@Body body: UploadProgressRateRateMonthPlan): Observable<NetResponse<Any>>
    /**
     * operation:UploadProgressRateRateDailyProgress
     */
    @POST("GD360?op=UploadProgressRateRateDailyProgress")
    fun uploadProgressRateRateDailyProgress(@Body body: UploadProgressRateRateDailyProgressBody): Observable<NetResponse<Any>>
    /**
     * operation:UpdateProgressRateRateMonthPlan
     */
    @POST("GD360?op=UpdateProgressRateRateMonthPlan")
    fun updateProgressRateRateMonthPlan(@Body body: UploadProgressRateRateMonthPlan): Observable<NetResponse<Any>>
    /**
     * operation:UpdateProgressRateRateDailyProgress
     */
    @POST("GD360?op=UpdateProgressRateRateDailyProgress")
    fun updateProgressRateRateDailyProgress(@Body body: UploadProgressRateRateDailyProgressBody): Observable<NetResponse<Any>>
    /**
     * operation:QueryProgressRateRateDailyProgressMonthSummary
     */
    @POST("GD360?op=QueryProgressRateRateDailyProgressMonthSummary")
    fun queryProgressRateRateDailyProgressMonthSummary(@Body body: QueryProgressRateRateDailyProgressMonthSummaryBody): Observable<NetResponse<NetListExt<ProgressRateRateDailyProgressMonthSummary>>>
    /**
     * operation:QueryProgressRateRateMonthPlanSummary
     */
    @POST("GD360?op=QueryProgressRateRateMonthPlanSummary")
    fun queryProgressRateRateMonthPlanSummary(@Body body: QueryProgressRateRateMonthPlanSummary): Observable<NetResponse<NetListExt<ProgressRateRateMonthPlanSummary>>>
    /**
     * operation:QueryOrgan
     */
    @POST("GD360?op=QueryOrgan")
    fun queryOrgan(@Body body: QueryOrganBody): Observable<NetResponse<NetListExt<Organ>>>
}
