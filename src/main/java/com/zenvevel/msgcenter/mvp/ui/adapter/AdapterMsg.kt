/*
 * Binds one message row: title, body, time, and a dot that shows only while msg_status is 1
 * (unread).
 */
package com.zenvevel.msgcenter.mvp.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.zenvevel.common.base.BaseAdapter
import com.zenvevel.common.view.entity.MsgE
import com.zenvevel.msgcenter.R

class AdapterMsg : BaseAdapter<MsgE>(R.layout.msg_item_msg) {
    override fun convert(helper: BaseViewHolder, item: MsgE) {
        helper.setText(R.id.tvTitle, item.msg_title)
            .setText(R.id.tvContent, item.msg)
            .setText(R.id.tvTime, item.msg_time)
            .setVisible(R.id.vDot, item.msg_status == 1)
    }
}
