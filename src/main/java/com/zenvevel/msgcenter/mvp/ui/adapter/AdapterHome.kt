/*
 * Binds one message module row, showing its Chinese name and its unread count. The @Inject
 * constructor lets Dagger supply it.
 */
package com.zenvevel.msgcenter.mvp.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.zenvevel.common.base.BaseAdapter
import com.zenvevel.msgcenter.R
import com.zenvevel.msgcenter.entity.MsgHomeE
import javax.inject.Inject

class AdapterHome @Inject constructor() : BaseAdapter<MsgHomeE>(R.layout.msg_item_home) {
    override fun convert(helper: BaseViewHolder, item: MsgHomeE) {
        // count is turned into a String; an Int here would be treated as a string resource id.
        helper.setText(R.id.tvName, item.module_chn)
            .setText(R.id.tvCount, item.count.toString())
    }
}
