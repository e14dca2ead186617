/*
 * Declares the Retrofit service for people, organisations, project structure and worker
 * credentials. Every method posts its request object to the shared GD360 path, with the op query
 * parameter naming the server operation. Queries return NetListExt lists of the matching entity,
 * and writes and deletes return an untyped NetResponse<Any>. Most operations come in pairs that
 * share a body type, so one request class can serve both.
 */
package com.zenvevel.person

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.common.view.entity.OrgEntity
import com.zenvevel.common.view.entity.PartialChildE
import com.zenvevel.common.view.entity.PartialE
import com.zenvevel.common.view.entity.PersonE
import com.zenvevel.person.entity.CardE
import com.zenvevel.person.entity.ServiceCompanyE
import com.zenvevel.person.request.RAddEditCard
import com.zenvevel.person.request.RCard
import com.zenvevel.person.request.RDelCard
import com.zenvevel.person.request.ROrgan
import com.zenvevel.person.request.RPartial
import com.zenvevel.person.request.RPartialChild
import com.zenvevel.person.request.RPerson
import com.zenvevel.person.request.RPersonAddEdit
import com.zenvevel.person.request.RPersonDel
import com.zenvevel.person.request.RServiceCompany
import com.zenvevel.person.request.RTryEncode
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PersonApi {

    /**
     * Deletes an account; the body carries the RPersonDel request and the answer payload is left
     * untyped.
     */
    @POST("GD360?op=DelAccount")
    fun delAccount(@Body r: RPersonDel): Observable<NetResponse<Any>>

    @POST("GD360?op=DelWorkerCredentials")
    fun delWorkerCredentials(@Body r: RDelCard): Observable<NetResponse<Any>>

    @POST("GD360?op=QueryAccount")
    fun queryAccount(@Body r: RPerson): Observable<NetResponse<NetListExt<PersonE>>>

    /**
     * Takes the same RPerson body as queryAccount; HomeModel.queryAccount routes to this
     * operation.
     */
    @POST("GD360?op=QueryOrganAccount")
    fun queryOrganAccount(@Body r: RPerson): Observable<NetResponse<NetListExt<PersonE>>>

    /**
     * Takes the same ROrgan body as queryOrganTree and returns the same OrgEntity type.
     */
    @POST("GD360?op=QueryOrganAccountCountTree")
    fun queryOrganAccountCountTree(@Body r: ROrgan): Observable<NetResponse<NetListExt<OrgEntity>>>

    @POST("GD360?op=QueryOrganTree")
    fun queryOrganTree(@Body r: ROrgan): Observable<NetResponse<NetListExt<OrgEntity>>>

    @POST("GD360?op=QueryProjectInfoProjectBuildTree")
    fun queryProjectInfoProjectBuildTree(@Body r: RPartial): Observable<NetResponse<NetListExt<PartialE>>>

    @POST("GD360?op=QueryProjectInfoProjectItem")
    fun queryProjectInfoProjectItem(@Body r: RPartialChild): Observable<NetResponse<NetListExt<PartialChildE>>>

    @POST("GD360?op=QueryProjectInfoServiceCompany")
    fun queryProjectInfoServiceCompany(@Body r: RServiceCompany): Observable<NetResponse<NetListExt<ServiceCompanyE>>>

    @POST("GD360?op=QueryWorkerCredentials")
    fun queryWorkerCredentials(@Body r: RCard): Observable<NetResponse<NetListExt<CardE>>>

    /**
     * Only this method sends the encryption:rsa header; HomeModel calls it with a default
     * RTryEncode and no caller input.
     */
    @Headers("encryption:rsa")
    @POST("GD360?op=TryEncode")
    fun tryEncode(@Body r: RTryEncode): Observable<NetResponse<Any>>

    /**
     * Shares RPersonAddEdit with uploadAccount; the two differ only in the op name.
     */
    @POST("GD360?op=UpdateAccount")
    fun updateAccount(@Body r: RPersonAddEdit): Observable<NetResponse<Any>>

    /**
     * Shares RAddEditCard with uploadWorkerCredentials, in the same update and upload pairing used
     * for accounts.
     */
    @POST("GD360?op=UpdateWorkerCredentials")
    fun updateWorkerCredentials(@Body r: RAddEditCard): Observable<NetResponse<Any>>

    @POST("GD360?op=UploadAccount")
    fun uploadAccount(@Body r: RPersonAddEdit): Observable<NetResponse<Any>>

    @POST("GD360?op=UploadWorkerCredentials")
    fun uploadWorkerCredentials(@Body r: RAddEditCard): Observable<NetResponse<Any>>
}
