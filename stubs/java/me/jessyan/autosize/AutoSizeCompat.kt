// Stand-in for AndroidAutoSize's AutoSizeCompat: only the members this app calls.
package me.jessyan.autosize

import android.content.res.Resources

/**
 * Scales the resources' DisplayMetrics so that sizeInDp design units fill the screen width (or
 * height when isBaseOnWidth is false); 1 mm (AutoSizeUtils.mm2px) is one design unit.
 */
object AutoSizeCompat {

    @JvmStatic
    fun autoConvertDensity(resources: Resources, sizeInDp: Float, isBaseOnWidth: Boolean) {
        val dm = resources.displayMetrics
        val screenSize = if (isBaseOnWidth) dm.widthPixels else dm.heightPixels
        if (screenSize <= 0) return
        val system = Resources.getSystem().displayMetrics
        val targetDensity = screenSize / sizeInDp
        dm.density = targetDensity
        dm.densityDpi = (targetDensity * 160).toInt()
        dm.scaledDensity = targetDensity * (system.scaledDensity / system.density)
        dm.xdpi = screenSize * 25.4f / sizeInDp
    }
}
