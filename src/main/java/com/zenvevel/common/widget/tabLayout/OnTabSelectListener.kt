/*
 * Callbacks for a newly selected page and for re-tapping the current tab.
 */
package com.zenvevel.common.widget.tabLayout

interface OnTabSelectListener {
    fun onTabSelect(position: Int)

    fun onTabReselect(position: Int)
}
