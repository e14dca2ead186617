/*
 * Defines the contract between the message home screen and its data: the model fetches unread
 * counts per module as a list reply, and the view gets the unwrapped list.
 */
package com.zenvevel.msgcenter.mvp.contract

import com.zenvevel.common.base.BaseListView
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.msgcenter.entity.MsgHomeE
import com.zenvevel.msgcenter.request.RQueryMsg
import com.jess.arms.mvp.IModel

import io.reactivex.Observable

interface HomeContract {
    interface View : BaseListView {
        /**
         * Receives only the result list, without the page information.
         */
        fun updateData(data: List<MsgHomeE>)
    }

    interface Model : IModel {
        fun queryMessageMsgRelationTypeStat(r: RQueryMsg): Observable<NetResponse<NetListExt<MsgHomeE>>>
    }
}
