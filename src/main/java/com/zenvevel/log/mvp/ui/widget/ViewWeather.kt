/*
 * Weather picker widget. It inflates its layout, and any tap on it opens a single-choice dialog of
 * six weather options whose listener receives this view. weatherList starts as four empty strings.
 */
package com.zenvevel.log.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.zenvevel.common.view.layer.DialogUtil
import com.zenvevel.log.R

class ViewWeather @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val weatherList = mutableListOf("", "", "", "")

    init {
        View.inflate(context, R.layout.log_view_weather, this)
        setOnClickListener {
            DialogUtil.showSinglePickDialog(context, context.getString(R.string.log_weather),
                listOf("晴", "雨", "阴", "阵雨", "暴雨", "雪"), ViewWeatherItemSelectedListener(this))
        }
    }
}
