/*
 * Binds each PavingFirstPageE to a con_item_construction row: kilometre labels for the left and
 * right layer length and work mileage, the layer name, and two animated progress bars for the left
 * and right work ratio. Rows are recycled, so each position-dependent view state is set in both
 * branches below.
 */
package com.zenvevel.construction.mvp.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvevel.common.base.BaseAdapter
import com.zenvevel.common.expand.setMarginTop
import com.zenvevel.common.widget.ProgressView
import com.zenvevel.construction.R
import com.zenvevel.construction.response.PavingFirstPageE
import me.jessyan.autosize.utils.AutoSizeUtils

class AdapterConstruction : BaseAdapter<PavingFirstPageE>(R.layout.con_item_construction) {

    override fun convert(helper: BaseViewHolder, item: PavingFirstPageE) {
        // Values are printed as they stand with a km suffix, and a null layer_name falls back to
        // empty text.
        helper.setText(R.id.tvLine1, "${item.layerLengthLKM}km")
                .setText(R.id.tvLine2, "(${item.workMileageLKM}km)")
                .setText(R.id.tvLine3, "${item.layerLengthRKM}km")
                .setText(R.id.tvLine4, "(${item.workMileageRKM}km)")
                .setText(R.id.tvLine5, item.layer_name ?: "")
        // One ratio drives both the bar and its label, so 45 shows as 45%.
        helper.getView<ProgressView>(R.id.progressView1).updateAnimator(item.workRatioLF,
                "${item.workRatioLF}%")
        helper.getView<ProgressView>(R.id.progressView2).updateAnimator(item.workRatioRF,
                "${item.workRatioRF}%")
        // Only the first row gets a 20 mm top margin and has view1 to view3 hidden; a recycled
        // holder gets both back for any other row.
        if (helper.layoutPosition == 0) {
            // AutoSizeUtils converts the 20 mm to pixels for the current context.
            helper.getView<View>(R.id.progressView1).setMarginTop(AutoSizeUtils.mm2px(mContext, 20.0f))
            helper.setGone(R.id.view1, true).setGone(R.id.view2, true).setGone(R.id.view3, true)
        } else {
            helper.getView<View>(R.id.progressView1).setMarginTop(0)
            helper.setGone(R.id.view1, false).setGone(R.id.view2, false).setGone(R.id.view3, false)
        }
    }
}
