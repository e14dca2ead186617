/*
 * Declares a Retrofit endpoint that posts a news query body and emits, through RxJava, a wrapped
 * list of dynamic news entries.
 */
package com.zenvevel.dynamic

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.dynamic.entity.DynamicE
import com.zenvevel.dynamic.request.RQueryArticleNews

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface DynamicApi {

    @POST("GD360?op=QueryArticleNews")
    fun queryArticleNews(@Body r: RQueryArticleNews):
            Observable<NetResponse<NetListExt<DynamicE>>>
}
