/*
 * Injectable adapter for camera rows. It shows the camera name and registers both child views for
 * child-click callbacks, leaving taps to the screen that owns it.
 */
package com.zenvevel.safe.mvp.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.zenvevel.common.base.BaseAdapter
import com.zenvevel.safe.R
import com.zenvevel.safe.entity.MonitorE
import javax.inject.Inject

class AdapterVideo @Inject constructor() : BaseAdapter<MonitorE>(R.layout.safe_item_video) {
    override fun convert(helper: BaseViewHolder, item: MonitorE) {
        // 点击播放、置顶由 onItemChildClick 处理
        helper.setText(R.id.itemContent, item.camera)
                .addOnClickListener(R.id.itemContent, R.id.btnTop)
    }
}
