/*
 * A marker view that inflates the work-track layout into itself and sets its title through a
 * chained setter.
 */
package com.zenvevel.common.widget.amapmakerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zenvevel.common.R

class WorkTrackMarkerView @JvmOverloads constructor(
    context : Context,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = 0) : LinearLayout(context,attrs,defStyleAttr) {
    init {
        View.inflate(context, R.layout.map_marker_work_track,this)
    }
    /**
     * A null title shows empty text.
     */
    fun setMarkerTitle(title: String?): WorkTrackMarkerView{
        findViewById<TextView>(R.id.tvContent).text = title ?: ""
        return this
    }
}
