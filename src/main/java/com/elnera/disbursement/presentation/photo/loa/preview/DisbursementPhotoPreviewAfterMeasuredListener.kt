/*
 * Delays a supplied action until the view first reports a nonzero measured width and height, then
 * unregisters.
 */
package com.elnera.disbursement.presentation.photo.loa.preview

import android.view.View
import android.view.ViewTreeObserver

class DisbursementPhotoPreviewAfterMeasuredListener: ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Both properties must be set before this listener is registered, since reading either one
     * unset throws.
     */
    lateinit var view: View
    lateinit var action: () -> Unit

    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    }
}
