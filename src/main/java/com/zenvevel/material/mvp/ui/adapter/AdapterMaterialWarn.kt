/*
 * Binds one dosage warning row into the four-line arrival layout and appends the unit to each of
 * the three amounts.
 */
package com.zenvevel.material.mvp.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.zenvevel.common.base.BaseAdapter
import com.zenvevel.material.R
import com.zenvevel.material.entity.QueryMaterialWarningE

class AdapterMaterialWarn : BaseAdapter<QueryMaterialWarningE>(R.layout.material_item) {
    override fun convert(helper: BaseViewHolder, item: QueryMaterialWarningE) {
        // Read once, so all three amounts carry the same unit. Example: plan 100, actual 120 and
        // unit t give '计划用量：100t  实际用量：120t'.
        val unit = item.material_unit ?: ""
        helper.setText(R.id.tvLine1, "${item.material_name ?: ""} ${item.material_spec ?: ""}")
            .setText(R.id.tvLine2, "计划用量：${item.dosage_plan ?: ""}$unit  实际用量：${item.dosage_actual ?: ""}$unit")
            .setText(R.id.tvLine3, "超出用量：${item.dosage_diff ?: ""}$unit")
            .setText(R.id.tvLine4, "${item.organ ?: ""}  ${item.warning_time ?: ""}")
    }
}
