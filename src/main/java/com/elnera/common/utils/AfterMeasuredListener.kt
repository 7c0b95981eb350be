/*
 * Runs onMeasured once after the view first reports a non-zero size, then unregisters itself; set
 * both lateinit fields before registering.
 */
package com.elnera.common.utils

import android.view.View
import android.view.ViewTreeObserver

class AfterMeasuredListener : ViewTreeObserver.OnGlobalLayoutListener {
    lateinit var view: View
    lateinit var onMeasured: () -> Unit
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            onMeasured()
        }
    }

}
