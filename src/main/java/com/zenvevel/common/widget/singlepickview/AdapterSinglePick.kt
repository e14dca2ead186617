package com.zenvevel.common.widget.singlepickview

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvevel.common.R
import com.zenvevel.common.base.BaseAdapter

/**
 * Rows of the single pick dialog; the selected row is coloured and shows its mark.
 */
class AdapterSinglePick : BaseAdapter<SinglePickE>(R.layout.item_single_pick) {

    override fun convert(helper: BaseViewHolder, item: SinglePickE) {
        val color = if (item.selected) R.color.color_pick_selected else R.color.color_dialog_text
        helper.setText(R.id.tvName, item.name)
                .setTextColor(R.id.tvName, ContextCompat.getColor(mContext, color))
                .setVisible(R.id.ivSelected, item.selected)
    }
}
