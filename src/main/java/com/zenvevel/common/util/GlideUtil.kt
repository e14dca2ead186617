/*
 * Loads an image into an ImageView with Glide, showing one placeholder both while loading and
 * after a failed load.
 */
package com.zenvevel.common.util

import android.content.Context
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide

/**
 * 图片加载（Glide 4）
 */
object GlideUtil {

    /**
     * @param url 网络地址、Uri 字符串、Uri 或 File
     * @param placeholder 加载中和失败时显示的图片
     */
    fun display(context: Context, url: Any?, imageView: ImageView, @DrawableRes placeholder: Int) {
        // Glide.with(context) ties the request to that context's lifecycle, so it stops when the
        // screen goes away.
        Glide.with(context)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    }
}
