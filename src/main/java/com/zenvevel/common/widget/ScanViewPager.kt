/*
 * Wraps a ViewPager2 that fills this frame. It exposes two of the pager's settings, the offscreen
 * page limit and user swiping, by passing each one straight through.
 */
package com.zenvevel.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * A ViewPager2 (final, so held as child) whose swiping can be turned off.
 */
class ScanViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val viewPager2 = ViewPager2(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    var offscreenPageLimit: Int
        get() = viewPager2.offscreenPageLimit
        set(value) {
            viewPager2.offscreenPageLimit = value
        }

    /**
     * Passing false stops swipes, but pages still change when code sets currentItem.
     */
    fun setScanScroll(scan: Boolean) {
        viewPager2.isUserInputEnabled = scan
    }
}
