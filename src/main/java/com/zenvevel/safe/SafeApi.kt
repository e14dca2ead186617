/*
 * Declares the Retrofit endpoints for safety capture, daily inspection, rectification,
 * communication, education, assessment and video monitoring. Every method except control POSTs its
 * request object as the body to the relative path GD360, with an op query naming the server
 * operation, so the Retrofit base URL decides the host. Queries return a NetResponse wrapping a
 * NetListExt of entities. Uploads, updates and denials return NetResponse<Any> with an untyped
 * payload. control instead takes a full URL and form fields and returns a bare YsyE with no
 * NetResponse envelope.
 */
package com.zenvevel.safe

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.safe.entity.AssessmentE
import com.zenvevel.safe.entity.CaptureE
import com.zenvevel.safe.entity.CommunicationE
import com.zenvevel.safe.entity.DailyInspectionE
import com.zenvevel.safe.entity.EduMonthlyStatisticsE
import com.zenvevel.safe.entity.EducationAndInspectionE
import com.zenvevel.safe.entity.InspectionLocateE
import com.zenvevel.safe.entity.MonitorE
import com.zenvevel.safe.entity.MonitorTokenE
import com.zenvevel.safe.entity.OrganE
import com.zenvevel.safe.entity.PreEducationE
import com.zenvevel.safe.entity.RectificationDetailE
import com.zenvevel.safe.entity.RectificationE
import com.zenvevel.safe.entity.RectificationLocateE
import com.zenvevel.safe.entity.VideoOrgE
import com.zenvevel.safe.entity.YsyE
import com.zenvevel.safe.entity.YsyVideoE
import com.zenvevel.safe.request.RCapture
import com.zenvevel.safe.request.RCaptureFk
import com.zenvevel.safe.request.REduMonthlyStatistics
import com.zenvevel.safe.request.RInspection
import com.zenvevel.safe.request.RInspectionAdd
import com.zenvevel.safe.request.ROrgan
import com.zenvevel.safe.request.RQueryLocate
import com.zenvevel.safe.request.RRectification
import com.zenvevel.safe.request.RRectificationAdd
import com.zenvevel.safe.request.RRectificationDetailList
import com.zenvevel.safe.request.RRectificationReject
import com.zenvevel.safe.request.RRectificationReply
import com.zenvevel.safe.request.RSafeAssessment
import com.zenvevel.safe.request.RSafeCommunication
import com.zenvevel.safe.request.RSafePreEducation
import com.zenvevel.safe.request.RToken
import com.zenvevel.safe.request.RUploadPreEducation
import com.zenvevel.safe.request.RVideo
import com.zenvevel.safe.request.RVideoOrg
import com.zenvevel.safe.request.RVideoTop
import com.zenvevel.safe.request.RYsyVideo
import com.zenvevel.safe2.request.REducationAndInspection
import com.zenvevel.safe2.request.REducationAndInspectionAdd
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit generates the implementation from these annotations and parameter types, so changing a
 * signature changes the request sent.
 */
interface SafeApi {

    @POST("GD360?op=QuerySafeSmartCapture")
    fun querySafeSmartCapture(@Body r: RCapture): Observable<NetResponse<NetListExt<CaptureE>>>

    @POST("GD360?op=QuerySafeDailyInspection")
    fun querySafeDailyInspection(@Body r: RInspection): Observable<NetResponse<NetListExt<DailyInspectionE>>>

    /**
     * Shares RQueryLocate with querySafeRectifyPosition; only the op differs, so one filter object
     * can query either kind of position.
     */
    @POST("GD360?op=QuerySafeDailyInspectionPosition")
    fun querySafeDailyInspectionPosition(@Body r: RQueryLocate): Observable<NetResponse<NetListExt<InspectionLocateE>>>

    @POST("GD360?op=QuerySafeRectifyPosition")
    fun querySafeRectifyPosition(@Body r: RQueryLocate): Observable<NetResponse<NetListExt<RectificationLocateE>>>

    @POST("GD360?op=QuerySafeRectify")
    fun querySafeRectify(@Body r: RRectification): Observable<NetResponse<NetListExt<RectificationE>>>

    @POST("GD360?op=QuerySafeRectifyReply")
    fun querySafeRectifyReply(@Body r: RRectificationDetailList): Observable<NetResponse<NetListExt<RectificationDetailE>>>

    /**
     * Sends the same RRectificationAdd type as uploadSafeRectify; only the op, UpdateSafeRectify
     * or UploadSafeRectify, tells the server which call this is.
     */
    @POST("GD360?op=UpdateSafeRectify")
    fun updateSafeRectify(@Body r: RRectificationAdd): Observable<NetResponse<Any>>

    @POST("GD360?op=UploadSafeRectifyReply")
    fun uploadSafeRectifyReply(@Body r: RRectificationReply): Observable<NetResponse<Any>>

    @POST("GD360?op=DenySafeRectifyReply")
    fun denySafeRectifyReply(@Body r: RRectificationReject): Observable<NetResponse<Any>>

    @POST("GD360?op=QuerySafeCommunicate")
    fun querySafeCommunicate(@Body r: RSafeCommunication): Observable<NetResponse<NetListExt<CommunicationE>>>

    @POST("GD360?op=QuerySafeEducation")
    fun querySafeEducation(@Body rPre: RSafePreEducation): Observable<NetResponse<NetListExt<PreEducationE>>>

    @POST("GD360?op=QuerySafeExamine")
    fun querySafeExamine(@Body r: RSafeAssessment): Observable<NetResponse<NetListExt<AssessmentE>>>

    @POST("GD360?op=UploadSafeDailyInspection")
    fun uploadSafeDailyInspection(@Body r: RInspectionAdd): Observable<NetResponse<Any>>

    @POST("GD360?op=UploadSafeRectify")
    fun uploadSafeRectify(@Body r: RRectificationAdd): Observable<NetResponse<Any>>

    @POST("GD360?op=UploadSafeEducation")
    fun uploadSafeEducation(@Body r: RUploadPreEducation): Observable<NetResponse<Any>>

    @POST("GD360?op=FineSafeSmartCapture")
    fun fineSafeSmartCapture(@Body r: RCaptureFk): Observable<NetResponse<Any>>

    /**
     * Posts REducationAndInspectionAdd to the FineSafeEducationAndInspection operation.
     */
    @POST("GD360?op=FineSafeEducationAndInspection")
    fun uploadSafeEducationAndInspection(@Body r: REducationAndInspectionAdd): Observable<NetResponse<Any>>

    @POST("GD360?op=QuerySafeEducationMonthStat")
    fun querySafeEducationMonthStat(@Body r: REduMonthlyStatistics): Observable<NetResponse<NetListExt<EduMonthlyStatisticsE>>>

    @POST("GD360?op=QuerySafeEducationAndInspection")
    fun querySafeEducationAndInspection(@Body r: REducationAndInspection): Observable<NetResponse<NetListExt<EducationAndInspectionE>>>



    /**
     * Overloaded with the queryYsyVideo below: the argument type decides the operation, so RVideo
     * calls QueryYsyVideoList and RYsyVideo calls QueryYsyVideo.
     */
    @POST("GD360?op=QueryYsyVideoList")
    fun queryYsyVideo(@Body r: RVideo): Observable<NetResponse<NetListExt<MonitorE>>>

    @FormUrlEncoded
    @POST
    fun control(@Url url: String, @FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<YsyE>

    /**
     * The token comes back as MonitorTokenE entries inside a list, like the other queries.
     */
    @POST("GD360?op=QueryYsyToken")
    fun queryYsyToken(@Body r: RToken): Observable<NetResponse<NetListExt<MonitorTokenE>>>


    @POST("GD360?op=QueryOrgan")
    fun queryOrgan(@Body r: ROrgan): Observable<NetResponse<NetListExt<OrganE>>>

    /**
     * Takes RYsyVideo and returns YsyVideoE, not the MonitorE of the RVideo overload.
     */
    @POST("GD360?op=QueryYsyVideo")
    fun queryYsyVideo(@Body r: RYsyVideo): Observable<NetResponse<NetListExt<YsyVideoE>>>

    /**
     * Sends RVideoTop to UpdateYsyVideoOrder; the reply carries no typed payload.
     */
    @POST("GD360?op=UpdateYsyVideoOrder")
    fun updateYsyVideoOrder(@Body r: RVideoTop): Observable<NetResponse<Any>>

    /**
     * Uses its own request and entity types, separate from queryOrgan's ROrgan and OrganE.
     */
    @POST("GD360?op=QueryYsyVideoOrgan")
    fun queryYsyVideoOrgan(@Body r: RVideoOrg): Observable<NetResponse<NetListExt<VideoOrgE>>>
}
