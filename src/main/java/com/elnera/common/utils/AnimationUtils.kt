/*
 * Rotates an expand/collapse arrow ImageView with a view property animation: 0 degrees when
 * expanded, 180 when collapsed.
 */
package com.elnera.common.utils

import android.widget.ImageView

object AnimationUtils {

    fun rotateArrow(imageView: ImageView, isExpanded: Boolean) {
        if (isExpanded) {
            imageView.animate().rotation(0f).start()
        } else {
            imageView.animate().rotation(180f).start()
        }
    }

}
