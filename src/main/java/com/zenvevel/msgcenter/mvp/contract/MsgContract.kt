/*
 * Defines the contract for one module's message list: the model pages messages and changes a
 * message's status, and the view gets each page with its page count.
 */
package com.zenvevel.msgcenter.mvp.contract

import com.zenvevel.common.base.BaseListView
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.common.view.entity.MsgE
import com.zenvevel.msgcenter.request.RQueryMsg
import com.zenvevel.msgcenter.request.RUpdateMsg
import com.jess.arms.mvp.IModel

import io.reactivex.Observable

interface MsgContract {
    interface View : BaseListView {
        fun setMsg(listExt: NetListExt<MsgE>)

        /**
         * Called only after the server accepts the status change, so the view can clear the unread
         * mark and then open the message.
         */
        fun msgRead(msg: MsgE)
    }

    interface Model : IModel {
        fun queryMessageMsg(r: RQueryMsg): Observable<NetResponse<NetListExt<MsgE>>>

        fun updateMessageMsg(r: RUpdateMsg): Observable<NetResponse<Any>>
    }
}
