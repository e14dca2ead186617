/*
 * Passes message list queries and status updates to the MsgApi Retrofit service and returns the
 * raw reply streams; MsgPresenter adds scheduling and error handling.
 */
package com.zenvevel.msgcenter.mvp.model

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.common.view.entity.MsgE
import com.zenvevel.msgcenter.MsgApi
import com.zenvevel.msgcenter.mvp.contract.MsgContract
import com.zenvevel.msgcenter.request.RQueryMsg
import com.zenvevel.msgcenter.request.RUpdateMsg
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class MsgModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), MsgContract.Model {

    /**
     * The reply keeps its NetListExt wrapper so the caller can read total_pages as well as the
     * rows.
     */
    override fun queryMessageMsg(r: RQueryMsg): Observable<NetResponse<NetListExt<MsgE>>> {
        return mRepositoryManager.obtainRetrofitService(MsgApi::class.java).queryMessageMsg(r)
    }

    /**
     * The reply body is typed Any because only success matters to the caller.
     */
    override fun updateMessageMsg(r: RUpdateMsg): Observable<NetResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(MsgApi::class.java).updateMessageMsg(r)
    }
}
