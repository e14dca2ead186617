/*
 * Builds a row of text tabs bound to a ScanViewPager's ViewPager2. attachViewPager2 installs a
 * fragment adapter, creates one weighted TextView per title and registers a page callback. A tab
 * tap moves the pager, and the pager's page callback then recolours the tabs and notifies the
 * listener. Tapping the tab already shown only reports a reselect. The listener is read when each
 * event happens, so it can be set before or after attaching.
 */
package com.zenvevel.common.widget.tabLayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenvevel.common.R
import com.zenvevel.common.widget.ScanViewPager

/**
 * One equal-width tab per title; a tab tap shows its page, a page change selects its tab.
 */
class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var listener: OnTabSelectListener? = null

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    fun attachViewPager2(pager: ScanViewPager, titles: List<String>, fragments: List<Fragment>, activity: FragmentActivity) {
        val vp = pager.viewPager2
        vp.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount() = fragments.size

            override fun createFragment(position: Int) = fragments[position]
        }
        removeAllViews()
        titles.forEachIndexed { i, title ->
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                // Setting currentItem fires onPageSelected, so the colouring and onTabSelect come
                // from the callback rather than from here.
                setOnClickListener { if (vp.currentItem == i) listener?.onTabReselect(i) else vp.currentItem = i }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        // Colours the tab of the current page right away, before any page change happens.
        select(vp.currentItem)
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                select(position)
                listener?.onTabSelect(position)
            }
        })
    }

    /**
     * Casts every child to TextView, so only the tabs added in attachViewPager2 may live in this
     * layout.
     */
    private fun select(position: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).setTextColor(ContextCompat.getColor(context, if (i == position) R.color.color_theme else R.color.color_tv_main))
        }
    }
}
