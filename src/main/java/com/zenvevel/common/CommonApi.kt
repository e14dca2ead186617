/*
 * Declares the Retrofit service for the shared GD360 calls, which CommonRequestUtils.commonApi
 * obtains from the repository manager. Each method posts its request object as the body to the
 * same GD360 path and picks the operation with the op query parameter. Every reply comes wrapped
 * in NetResponse, which RxUtils.load unwraps into the data or a NetException.
 */
package com.zenvevel.common

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.common.view.entity.LoginE
import com.zenvevel.common.view.entity.OrgEntity
import com.zenvevel.common.view.request.RFeedback
import com.zenvevel.common.view.request.RLogin
import com.zenvevel.common.view.request.RLoginOut
import com.zenvevel.common.view.request.RQueryOrganList
import com.zenvevel.common.view.request.RUpdateAccountPic
import com.zenvevel.common.view.request.RUpdatePassword
import com.zenvevel.common.view.request.RUploadFile

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 公共接口：登录、账号、上传、标段
 */
interface CommonApi {

    @POST("GD360?op=Login")
    fun login(@Body r: RLogin): Observable<NetResponse<LoginE>>

    /**
     * Writes such as this one carry no useful data, so the type is Any; when data is null,
     * RxUtils.load passes on a plain Any instead.
     */
    @POST("GD360?op=LoginOut")
    fun loginOut(@Body r: RLoginOut): Observable<NetResponse<Any>>

    /**
     * 返回保存后文件的地址
     */
    @POST("GD360?op=UploadFile")
    fun uploadFile(@Body r: RUploadFile): Observable<NetResponse<String>>

    @POST("GD360?op=UpdateAccountPic")
    fun updateAccountPic(@Body r: RUpdateAccountPic): Observable<NetResponse<Any>>

    @POST("GD360?op=UpdatePassword")
    fun updatePassword(@Body r: RUpdatePassword): Observable<NetResponse<Any>>

    @POST("GD360?op=UploadFeedback")
    fun uploadFeedback(@Body r: RFeedback): Observable<NetResponse<Any>>

    /**
     * The rows arrive paged in NetListExt; CommonRequestUtils.getSection stores them in the
     * SectionUtil cache.
     */
    @POST("GD360?op=QueryOrgan")
    fun queryOrgan(@Body r: RQueryOrganList): Observable<NetResponse<NetListExt<OrgEntity>>>
}
