/*
 * Reacts to a pick from a weather choice dialog by writing the chosen weather label into the first
 * slot of the ViewWeather's weatherList and showing that same label and a matching icon in the
 * view's text and image children.
 */
package com.zenvevel.log.mvp.ui.widget

import android.widget.ImageView
import android.widget.TextView

import com.zenvevel.common.view.layer.DialogUtil
import com.zenvevel.log.R

class ViewWeatherItemSelectedListener(private val weather: ViewWeather) : DialogUtil.OnItemSelectedListener {

    /**
     * Positions 0 to 5 each map to one label and icon. Any other position, or a weatherList whose
     * size is not exactly 4, leaves the list and views untouched. selStr is never read, so the
     * label comes from the position alone.
     */
    override fun onItemSelected(selStr: String, position: Int) {
        if (weather.weatherList.size == 4) {
            if (position == 0) {
                // Every branch sets slot 0 and both views together, so the stored label always
                // matches what is shown.
                weather.weatherList[0] = "晴"
                weather.findViewById<TextView>(R.id.view_weather_tv).text = "晴"
                weather.findViewById<ImageView>(R.id.view_weather_img).setImageResource(R.mipmap.icon_weather_sun)
            } else if (position == 1) {
                weather.weatherList[0] = "雨"
                weather.findViewById<TextView>(R.id.view_weather_tv).text = "雨"
                weather.findViewById<ImageView>(R.id.view_weather_img).setImageResource(R.mipmap.icon_weather_rain)
            } else if (position == 2) {
                weather.weatherList[0] = "阴"
                weather.findViewById<TextView>(R.id.view_weather_tv).text = "阴"
                weather.findViewById<ImageView>(R.id.view_weather_img).setImageResource(R.mipmap.icon_weather_cloud)
            } else if (position == 3) {
                weather.weatherList[0] = "阵雨"
                weather.findViewById<TextView>(R.id.view_weather_tv).text = "阵雨"
                weather.findViewById<ImageView>(R.id.view_weather_img).setImageResource(R.mipmap.icon_weather_showery)
            } else if (position == 4) {
                weather.weatherList[0] = "暴雨"
                weather.findViewById<TextView>(R.id.view_weather_tv).text = "暴雨"
                weather.findViewById<ImageView>(R.id.view_weather_img).setImageResource(R.mipmap.icon_weather_torrential)
            } else if (position == 5) {
                weather.weatherList[0] = "雪"
                weather.findViewById<TextView>(R.id.view_weather_tv).text = "雪"
                weather.findViewById<ImageView>(R.id.view_weather_img).setImageResource(R.mipmap.icon_weather_snow)
            }
        }
    }
}
