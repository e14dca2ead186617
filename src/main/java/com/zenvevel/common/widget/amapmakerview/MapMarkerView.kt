/*
 * A map marker view with a text label, an icon and a background, styled by whether the marker is
 * selected and by a numeric type. Only the four-argument constructor calls initView, so the other
 * constructors leave the view empty.
 */
package com.zenvevel.common.widget.amapmakerview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zenvevel.common.R

class MapMarkerView @JvmOverloads constructor(
    context : Context?,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = 0) : LinearLayout(context,attrs,defStyleAttr) {

    constructor(context: Context?, type: Int, name: String, check: Boolean): this(context){
        initView(context,type,name,check)
    }

    private fun initView(context: Context?, type: Int, name: String, check: Boolean){
        inflate(context, R.layout.map_marker_layout, this)
        findViewById<TextView>(R.id.tvContent).text = name
        // A selected marker gets white text and the selected background. Others get the normal
        // background, and their text color is set only when the context is non-null.
        if (check) {
            findViewById<TextView>(R.id.tvContent).setTextColor(Color.WHITE)
            findViewById<LinearLayout>(R.id.markerView).setBackgroundResource(R.mipmap.pop_bim_map_sel)
        } else {
            findViewById<LinearLayout>(R.id.markerView).setBackgroundResource(R.mipmap.pop_bim_map)
            context?.let {
                findViewById<TextView>(R.id.tvContent).setTextColor(it.resources.getColor(R.color.color_tv_main))
            }

        }
        // Types 1 to 4 each pick their own icon. Any other number, for example 0 or 7, falls back
        // to the road icon.
        when(type){
            1 -> findViewById<ImageView>(R.id.marker_icon).setImageResource(R.mipmap.icon_homepage_bridge)//桥梁
            2 -> findViewById<ImageView>(R.id.marker_icon).setImageResource(R.mipmap.icon_homepage_circle)
            3 -> findViewById<ImageView>(R.id.marker_icon).setImageResource(R.mipmap.icon_homepage_yard)
            4 -> findViewById<ImageView>(R.id.marker_icon).setImageResource(R.mipmap.icon_homepage_tunnel)
            else -> findViewById<ImageView>(R.id.marker_icon).setImageResource(R.mipmap.icon_homepage_road)
        }

    }
}
