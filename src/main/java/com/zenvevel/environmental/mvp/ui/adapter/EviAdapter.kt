/*
 * Binds each reading row: its one-based position, the day, the value and the unit suffix the
 * activity sets. All four texts turn red when the item's over flag equals the marker string and
 * use the main text colour otherwise.
 */
package com.zenvevel.environmental.mvp.ui.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseViewHolder
import com.zenvevel.common.base.BaseAdapter
import com.zenvevel.environmental.EviItem
import com.zenvevel.environmental.R

class EviAdapter : BaseAdapter<EviItem>(R.layout.evi_item) {

    /**
     * Shared by every row; EviListActivity sets it in initData.
     */
    var unit: String = ""

    override fun convert(helper: BaseViewHolder, item: EviItem) {
        helper.run {
            // layoutPosition is zero-based, so the first row shows 1.
            setText(R.id.tvIndex, (layoutPosition + 1).toString())
            setText(R.id.tvTime, item.day)
            // Turns 12.500 into 12.5 and 1E+2 into 100, so the value never shows in scientific
            // notation.
            setText(R.id.tvNum, item.data.stripTrailingZeros().toPlainString())
            setText(R.id.tvUnit, unit)
            // Both branches set every colour because view holders are reused; without the else
            // branch a recycled row could stay red.
            if (item.over == "是") {
                setTextColor(R.id.tvIndex, ContextCompat.getColor(mContext, R.color.color_tv_mark_red))
                setTextColor(R.id.tvTime, ContextCompat.getColor(mContext, R.color.color_tv_mark_red))
                setTextColor(R.id.tvNum, ContextCompat.getColor(mContext, R.color.color_tv_mark_red))
                setTextColor(R.id.tvUnit, ContextCompat.getColor(mContext, R.color.color_tv_mark_red))
            } else {
                setTextColor(R.id.tvIndex, ContextCompat.getColor(mContext, R.color.color_tv_main))
                setTextColor(R.id.tvTime, ContextCompat.getColor(mContext, R.color.color_tv_main))
                setTextColor(R.id.tvNum, ContextCompat.getColor(mContext, R.color.color_tv_main))
                setTextColor(R.id.tvUnit, ContextCompat.getColor(mContext, R.color.color_tv_main))
            }
        }
    }
}
