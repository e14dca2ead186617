/*
 * Fetches unread counts per message module by passing the request straight to the MsgApi Retrofit
 * service from the repository manager, with no caching or conversion.
 */
package com.zenvevel.msgcenter.mvp.model

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.msgcenter.MsgApi
import com.zenvevel.msgcenter.entity.MsgHomeE
import com.zenvevel.msgcenter.mvp.contract.HomeContract
import com.zenvevel.msgcenter.request.RQueryMsg
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class HomeModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HomeContract.Model {

    /**
     * Returns the raw reply; HomePresenter adds threading through RxUtils.load and strips the
     * NetListExt wrapper.
     */
    override fun queryMessageMsgRelationTypeStat(r: RQueryMsg): Observable<NetResponse<NetListExt<MsgHomeE>>> {
        return mRepositoryManager.obtainRetrofitService(MsgApi::class.java).queryMessageMsgRelationTypeStat(r)
    }
}
