/*
 * Extension helpers on View for showing or hiding a view, capturing it as a bitmap, editing its
 * layout params and margins, and tinting its background. Each single-side margin setter reads the
 * other three current margins and passes them, with its one new value, to setMargins. setMargins
 * writes both absolute and relative margins and reassigns the params. Every margin helper does
 * nothing when the params are not margin params.
 */
package com.zenvevel.common.expand

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.graphics.applyCanvas
import androidx.core.view.MarginLayoutParamsCompat


fun View.visibilityWith(expression: () -> Boolean) {
    // The lambda runs once per call. A false result gives GONE, so the view also gives up its
    // layout space instead of staying INVISIBLE.
    if (expression())
        visibility = View.VISIBLE
    else
        visibility = View.GONE
}

fun View.visibilityWith(isVisible: Boolean) {
    if (isVisible)
        visibility = View.VISIBLE
    else
        visibility = View.GONE
}


/**
 * view转换为bitmap
 */
fun View.toBitmap(config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
    // This uses the view's current size, so before the first layout the width and height are 0 and
    // createBitmap throws.
    return Bitmap.createBitmap(width, height,config).applyCanvas {
        draw(this)
    }
}


fun View.setViewLayoutParams(block: (ViewGroup.LayoutParams) -> Unit) {
    val lp = layoutParams
    block(lp)
    // Assigning the same params object back is what makes the view apply the change and request a
    // layout.
    layoutParams = lp
}

fun View.setHeight(px: Int) {
    val lp = layoutParams
    lp.height = px
    layoutParams = lp
}

/**
 * 设置 MarginTop
 */
fun View.setMarginTop(px: Int) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        // Start and end are read through the compat getters, so relative margins carry over rather
        // than only left and right.
        setMargins(MarginLayoutParamsCompat.getMarginStart(lp), px, MarginLayoutParamsCompat.getMarginEnd(lp), lp.bottomMargin)
        requestLayout()
    }
}

/**
 * 设置 MarginBottom
 */
fun View.setMarginBottom(px: Int) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        setMargins(MarginLayoutParamsCompat.getMarginStart(lp), lp.topMargin, MarginLayoutParamsCompat.getMarginEnd(lp), px)
        requestLayout()
    }
}

/**
 * 设置 MarginStart
 */
fun View.setMarginStart(px: Int) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        setMargins(px, lp.topMargin, MarginLayoutParamsCompat.getMarginEnd(lp), lp.bottomMargin)
        requestLayout()
    }
}

/**
 * 设置 MarginEnd
 */
fun View.setMarginEnd(px: Int) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        setMargins(MarginLayoutParamsCompat.getMarginStart(lp), lp.topMargin, px, lp.bottomMargin)
        requestLayout()
    }
}

/**
 * 设置 Margin
 */
fun View.setMargins(start: Int, top: Int, end: Int, bottom: Int) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        lp.setMargins(start, top, end, bottom)
        // Start and end also go in as relative margins, so a right-to-left layout or a start margin
        // declared in the layout puts them on the right sides; assigning the params back resolves them.
        MarginLayoutParamsCompat.setMarginStart(lp, start)
        MarginLayoutParamsCompat.setMarginEnd(lp, end)
        layoutParams = lp
    }
}

/**
 * 设置backgroundTint,改变View的背景颜色,进行染色
 */
fun View.setBgTint(@ColorInt colorInt: Int, mode: PorterDuff.Mode = PorterDuff.Mode.DARKEN) {
    // A view with no background throws NullPointerException here. DARKEN keeps, for each channel,
    // the darker of the tint and the original.
    background.colorFilter = PorterDuffColorFilter(colorInt, mode)
}
