/*
 * Converts pixel lengths to dp and gives the screen's center point in pixels.
 */
package com.elnera.common.helper

import android.content.res.Resources
import android.graphics.Point
import android.util.DisplayMetrics

object ScreenHelper {

    /**
     * At 480 dpi the scale is 3, so 300 px becomes 100 dp.
     */
    fun pxToDp(resources: Resources, px: Float): Float {
        val density = resources.displayMetrics.densityDpi.toFloat()
        val scale = density / DisplayMetrics.DENSITY_DEFAULT
        return px / scale
    }

    fun getScreenCenter(resources: Resources): Point {
        return Point(resources.displayMetrics.widthPixels / 2, resources.displayMetrics.heightPixels / 2)
    }
}
