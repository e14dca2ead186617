/*
 * The capture view gets each whole page, total_pages included; this contract declares no model.
 */
package com.zenvevel.safe.mvp.contract

import com.zenvevel.common.base.BaseListView
import com.zenvevel.common.base.NetListExt
import com.zenvevel.safe.entity.CaptureE

interface CaptureContract {

    interface View : BaseListView {
        fun updateData(data: NetListExt<CaptureE>)
    }
}
