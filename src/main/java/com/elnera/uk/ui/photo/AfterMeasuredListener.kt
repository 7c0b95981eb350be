/*
 * Runs onMeasured once, at the first global layout where view has a nonzero measured size, then
 * unregisters itself. Set both properties before registering.
 */
package com.elnera.uk.ui.photo

import android.view.View
import android.view.ViewTreeObserver

class AfterMeasuredListener : ViewTreeObserver.OnGlobalLayoutListener {
    lateinit var view: View
    lateinit var onMeasured: () -> Unit

    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            onMeasured.invoke()
        }
    }
}
