/*
 * Binds one capture row: the camera name and violation type on one line, the capture time, and the
 * picture loaded through GlideUtil.
 */
package com.zenvevel.safe.mvp.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.zenvevel.common.base.BaseAdapter
import com.zenvevel.common.util.GlideUtil
import com.zenvevel.safe.R
import com.zenvevel.safe.entity.CaptureE

class AdapterCapture : BaseAdapter<CaptureE>(R.layout.safe_item_capture) {
    override fun convert(helper: BaseViewHolder, item: CaptureE) {
        // A null camera or type turns into empty text, so the row may show only the two spaces.
        helper.setText(R.id.tvType, "${item.camera ?: ""}  ${item.capture_type ?: ""}")
                .setText(R.id.tvTime, item.capture_time ?: "")
        // safe_bg_pic is passed as the placeholder image for the picture view.
        GlideUtil.display(mContext, item.capture_pic, helper.getView(R.id.ivPic), R.drawable.safe_bg_pic)
    }
}
