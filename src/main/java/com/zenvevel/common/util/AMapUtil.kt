/*
 * Static helpers around the AMap SDK. They set up a location client for a single high-accuracy fix
 * with an address, lock the map UI so there is no tilt, rotation or built-in controls, move the
 * camera, and drop a marker that grows into view. Each helper takes the client or map from the
 * caller and keeps no state of its own.
 */
package com.zenvevel.common.util

import android.view.animation.LinearInterpolator
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.ScaleAnimation

class AMapUtil {
    companion object{
        /**
         * A null client is allowed: every call on it is skipped. The method ends by stopping any
         * location run that is in progress, so starting a fix is left to the caller.
         */
        fun setOnceLocation(locationClient: AMapLocationClient?, listener: AMapLocationListener) {
            //声明AMapLocationClientOption对象
            val mLocationOption = AMapLocationClientOption()
            //设置定位监听
            locationClient?.setLocationListener(listener)
            //单次定位
            mLocationOption.isOnceLocation = true
            //需要地址信息
            mLocationOption.isNeedAddress = true
            //高精度模式
            mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位参数
            locationClient?.setLocationOption(mLocationOption)
            //停止定位
            locationClient?.stopLocation()
        }

        fun aMapSettings(aMap: AMap) {
            val uiSettings = aMap.uiSettings
            // Only this setting is turned on and the five below are all turned off, so pinch zoom
            // keeps the map centre fixed.
            uiSettings.isGestureScaleByMapCenter = true //设置以地图的中心为缩放中心
            uiSettings.isMyLocationButtonEnabled = false //显示默认的定位按钮
            uiSettings.isScaleControlsEnabled = false //控制比例尺控件是否显示
            uiSettings.isTiltGesturesEnabled = false //是否允许地图倾斜
            uiSettings.isRotateGesturesEnabled = false //是否允许地图旋转
            uiSettings.isZoomControlsEnabled = false //显示地图缩放按钮
        }

        /**
         * 地图定位
         * @param level -1不缩放,否则为缩放级别
         */
        fun toLanLng(aMap: AMap, latLng: LatLng, level: Int) {
            // -1 keeps the current zoom level. Any other value, for example 15, becomes zoom 15f.
            aMap.animateCamera(if (level == -1) {
                CameraUpdateFactory.newLatLng(latLng)
            } else {
                CameraUpdateFactory.newLatLngZoom(latLng, level.toFloat())
            })
        }

        fun addMarker(aMap: AMap, point: LatLng, icon: BitmapDescriptor): Marker {
            //定义Maker坐标点
            val options = MarkerOptions()
            options.position(point)
            options.draggable(false)
            options.icon(icon)
            options.setFlat(false)
            //在地图上添加marker
            val marker = aMap.addMarker(options)
            //动画效果
            val scaleAnimation = ScaleAnimation(0F, 1F, 0F, 1F)
            scaleAnimation.setDuration(1000)
            scaleAnimation.setInterpolator(LinearInterpolator())
            marker.setAnimation(scaleAnimation)
            marker.startAnimation()
            return marker
        }

    }
}
