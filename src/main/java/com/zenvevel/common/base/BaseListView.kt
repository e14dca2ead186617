package com.zenvevel.common.base

/**
 * View of a list screen: loadListData asks for the current page; loadListError is called by
 * RxUtils.load when a request fails.
 */
interface BaseListView : BaseView {
    fun loadListData()

    fun loadListError()
}
