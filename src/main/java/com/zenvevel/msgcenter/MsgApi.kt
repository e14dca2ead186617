/*
 * Declares the Retrofit service for message records: every method posts its request object as the
 * body to the shared GD360 path, and the op query parameter picks the server operation. Each
 * returns an RxJava Observable wrapping the typed NetResponse, and the call is made only once a
 * caller subscribes.
 */
package com.zenvevel.msgcenter

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.common.view.entity.MsgE
import com.zenvevel.msgcenter.request.RQueryMsg
import com.zenvevel.msgcenter.entity.ModuleRelationE
import com.zenvevel.msgcenter.entity.MsgHomeE
import com.zenvevel.msgcenter.request.RDelMsg
import com.zenvevel.msgcenter.request.RModuleRelation
import com.zenvevel.msgcenter.request.RUpdateMsg
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface MsgApi {

    @POST("GD360?op=DelMessageMsg")
    fun delMessageMsg(@Body r: RDelMsg): Observable<NetResponse<Any>>

    @POST("GD360?op=QueryMessageMsg")
    fun queryMessageMsg(@Body r: RQueryMsg): Observable<NetResponse<NetListExt<MsgE>>>

    /**
     * Takes the same RQueryMsg body as queryMessageMsg but yields MsgHomeE items, the element type
     * HomeActivity receives in updateData.
     */
    @POST("GD360?op=QueryMessageMsgRelationTypeStat")
    fun queryMessageMsgRelationTypeStat(@Body r: RQueryMsg): Observable<NetResponse<NetListExt<MsgHomeE>>>

    @POST("GD360?op=QueryRelation")
    fun queryRelation(@Body r: RModuleRelation): Observable<NetResponse<NetListExt<ModuleRelationE>>>

    /**
     * Like delMessageMsg, the response payload is left untyped as Any.
     */
    @POST("GD360?op=UpdateMessageMsg")
    fun updateMessageMsg(@Body r: RUpdateMsg): Observable<NetResponse<Any>>
}
