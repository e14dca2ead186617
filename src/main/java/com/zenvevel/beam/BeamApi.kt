/*
 * Declares the Retrofit endpoints for beam field data. Every method POSTs its body to the same
 * GD360 path, and the op query parameter alone picks the server operation. Query methods return an
 * RxJava Observable of NetResponse wrapping a NetListExt of the entity type. The four upload and
 * update methods return NetResponse<Any>, so callers get no typed result from writes. Daily
 * reports use one body type for both upload and update, and monthly reports do the same, so the op
 * string is the only thing that separates creating a report from changing one.
 */
package com.zenvevel.beam

import com.zenvevel.beam.entity.BeamBeamFieldSummary
import com.zenvevel.beam.entity.BeamDailyProgress
import com.zenvevel.beam.entity.BeamDailyProgressBody
import com.zenvevel.beam.entity.BeamDailyProgressInfo
import com.zenvevel.beam.entity.BeamDailyProgressInfoBody
import com.zenvevel.beam.entity.BeamDailyProgressMonthSummary
import com.zenvevel.beam.entity.BeamField
import com.zenvevel.beam.entity.BeamMonthlyPlan
import com.zenvevel.beam.entity.BeamMonthlyPlanBody
import com.zenvevel.beam.entity.ProjectInfoBridgeComponentGroupE
import com.zenvevel.beam.entity.ProjectInfoBridgeUnitE
import com.zenvevel.beam.entity.QueryProjectInfoBridgeComponentGroupBody
import com.zenvevel.beam.entity.QueryProjectInfoBridgeUnitBody
import com.zenvevel.beam.entity.QueryWisdomBeamDailyProgressInfoGroupBody
import com.zenvevel.beam.entity.QueryWisdomBeamDailyProgressMonthSummaryBody
import com.zenvevel.beam.entity.QueryWisdomBeamMonthlyPlanSummaryBody
import com.zenvevel.beam.entity.UploadBeamDailyProgressBody
import com.zenvevel.beam.entity.UploadBeamMonthPlanBody
import com.zenvevel.beam.entity.WisdomBeamMonthlyPlanSummary
import com.zenvevel.beam.request.RBeam
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both queryWisdomBeamDailyProgressInfo overloads send the same op and differ only in body type,
 * and Kotlin chooses between them by the argument's static type.
 * QueryWisdomBeamDailyProgressInfoGroupBody is also the body of
 * queryWisdomBeamDailyProgressInfoGroup, so one body object can go to either the info op or the
 * group op. queryWisdomBeamBeamFieldSummary takes Any as its body, so the compiler checks nothing
 * about what is serialized for that call. No other method here takes RBeam, the body of
 * queryWisdomBeamBeamField.
 */
interface BeamApi {

    //梁场
    @POST("GD360?op=QueryWisdomBeamBeamField")
    fun queryWisdomBeamBeamField(@Body r: RBeam): Observable<NetResponse<NetListExt<BeamField>>>

    // 梁场汇总数据
    @POST("GD360?op=QueryWisdomBeamBeamFieldSummary")
    fun queryWisdomBeamBeamFieldSummary(@Body r: Any): Observable<NetResponse<NetListExt<BeamBeamFieldSummary>>>

    //梁场-日报-进度
    @POST("GD360?op=QueryWisdomBeamDailyProgress")
    fun queryWisdomBeamDailyProgress(@Body body: BeamDailyProgressBody): Observable<NetResponse<NetListExt<BeamDailyProgress>>>

    //梁场-日月报-月报
    @POST("GD360?op=QueryWisdomBeamMonthlyPlan")
    fun queryWisdomBeamMonthlyPlan(@Body body: BeamMonthlyPlanBody): Observable<NetResponse<NetListExt<BeamMonthlyPlan>>>

    //    查询智慧梁场日报信息
    @POST("GD360?op=QueryWisdomBeamDailyProgressInfo")
    fun queryWisdomBeamDailyProgressInfo(@Body body: QueryWisdomBeamDailyProgressInfoGroupBody): Observable<NetResponse<NetListExt<BeamDailyProgressInfo>>>

    //    查询智慧梁场日报信息
    @POST("GD360?op=QueryWisdomBeamDailyProgressInfo")
    fun queryWisdomBeamDailyProgressInfo(@Body body: BeamDailyProgressInfoBody): Observable<NetResponse<NetListExt<BeamDailyProgressInfo>>>

    //    查询智慧梁场日汇总信息
    @POST("GD360?op=QueryWisdomBeamDailyProgressInfoGroup")
    fun queryWisdomBeamDailyProgressInfoGroup(@Body body: QueryWisdomBeamDailyProgressInfoGroupBody): Observable<NetResponse<NetListExt<BeamDailyProgressInfo>>>

    //    智慧梁场查询月完成进度汇总
    @POST("GD360?op=QueryWisdomBeamDailyProgressMonthSummary")
    fun queryWisdomBeamDailyProgressMonthSummary(@Body body: QueryWisdomBeamDailyProgressMonthSummaryBody): Observable<NetResponse<NetListExt<BeamDailyProgressMonthSummary>>>

    //    查询智慧梁场月汇总
    @POST("GD360?op=QueryWisdomBeamMonthlyPlanSummary")
    fun queryWisdomBeamMonthlyPlanSummary(@Body body: QueryWisdomBeamMonthlyPlanSummaryBody): Observable<NetResponse<NetListExt<WisdomBeamMonthlyPlanSummary>>>

    //    查询项目信息桥梁构件
    @POST("GD360?op=QueryProjectInfoBridgeComponentGroup")
    fun queryProjectInfoBridgeComponentGroup(@Body body: QueryProjectInfoBridgeComponentGroupBody): Observable<NetResponse<NetListExt<ProjectInfoBridgeComponentGroupE>>>

    //    查询项目信息桥梁单位
    @POST("GD360?op=QueryProjectInfoBridgeUnit")
    fun queryProjectInfoBridgeUnit(@Body body: QueryProjectInfoBridgeUnitBody): Observable<NetResponse<NetListExt<ProjectInfoBridgeUnitE>>>

    //    提交智慧梁场日报
    @POST("GD360?op=UploadWisdomBeamDailyProgress")
    fun uploadWisdomBeamDailyProgress(@Body body: UploadBeamDailyProgressBody): Observable<NetResponse<Any>>

    //    修改智慧梁场日报
    @POST("GD360?op=UpdateWisdomBeamDailyProgress")
    fun updateWisdomBeamDailyProgress(@Body body: UploadBeamDailyProgressBody): Observable<NetResponse<Any>>

    //    提交智慧梁场月报
    @POST("GD360?op=UploadWisdomBeamMonthlyPlan")
    fun uploadWisdomBeamMonthlyPlan(@Body body: UploadBeamMonthPlanBody): Observable<NetResponse<Any>>

    //    修改智慧梁场月报
    @POST("GD360?op=UpdateWisdomBeamMonthlyPlan")
    fun updateWisdomBeamMonthlyPlan(@Body body: UploadBeamMonthPlanBody): Observable<NetResponse<Any>>

}
