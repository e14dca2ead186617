/*
 * Binds one material arrival row into four text lines and shows an empty string for any missing
 * field.
 */
package com.zenvevel.material.mvp.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.zenvevel.common.base.BaseAdapter
import com.zenvevel.material.R
import com.zenvevel.material.entity.MaterialIntoE

class AdapterMaterialInto : BaseAdapter<MaterialIntoE>(R.layout.material_item) {
    override fun convert(helper: BaseViewHolder, item: MaterialIntoE) {
        // Example: name 钢筋, spec null, count 20 and unit t give '钢筋 ' and '进场数量：20t'. The
        // separating space stays even when a part is missing.
        helper.setText(R.id.tvLine1, "${item.material_name ?: ""} ${item.material_spec ?: ""}")
            .setText(R.id.tvLine2, "进场数量：${item.approach_count ?: ""}${item.material_unit ?: ""}")
            .setText(R.id.tvLine3, "供应单位：" + (item.supply_unit ?: ""))
            .setText(R.id.tvLine4, "${item.organ ?: ""}  ${item.approach_time ?: ""}")
    }
}
