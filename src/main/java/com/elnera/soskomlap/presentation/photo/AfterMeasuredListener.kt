/*
 * Runs action once, at the first global layout where view has a nonzero measured size; set both
 * properties before registering it.
 */
package com.elnera.soskomlap.presentation.photo

import android.view.View
import android.view.ViewTreeObserver

class AfterMeasuredListener : ViewTreeObserver.OnGlobalLayoutListener {
    lateinit var view: View
    lateinit var action: () -> Unit

    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    }
}
