package com.zenvevel.common.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * BRVAH adapter with one row layout; subclasses only bind a row in
 * convert(helper: BaseViewHolder, item: T).
 */
abstract class BaseAdapter<T>(layoutResId: Int, data: MutableList<T>? = null) :
        BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data)
