/*
 * Contract for the details screen; its view adds nothing to BaseView.
 */
package com.zenvevel.dynamic.mvp.contract

import com.zenvevel.common.base.BaseView

interface DetailsContract {
    interface View : BaseView
}
