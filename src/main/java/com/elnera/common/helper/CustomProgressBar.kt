/*
 * Shows a modal loading indicator. show inflates a layout, tints the spinner's indeterminate
 * drawable and wraps the view in a themed Dialog, which it stores in dialog. Callers can read
 * dialog, but only this class assigns it. A repeated show call while that dialog is still visible
 * returns early, so repeated calls do not stack spinners.
 */
package com.elnera.common.helper

import android.app.Dialog
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.elnera.common.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CustomProgressBar {
    var dialog: Dialog? = null
        private set

    /**
     * On API 29 (Q) and up the BlendMode filter is used. Older releases fall back to the
     * deprecated PorterDuff overload with the same SRC_ATOP mode, which keeps the drawable's shape
     * and paints it in the given color.
     */
    private fun tintDrawable(drawable: Drawable, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION")
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    // this method is called to init and show the progress bar
    fun show(context: Context) {
        if (dialog != null && dialog !!.isShowing) return
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.V, null)

        val layoutLoadingCustom = view.findViewById<ConstraintLayout>(R.id.V)
        layoutLoadingCustom.setBackgroundResource(R.color.L)


        val progressBar = view.findViewById<ProgressBar>(R.id.E1)
        val fgDrawable: Drawable = progressBar.indeterminateDrawable
        tintDrawable(fgDrawable, ResourcesCompat.getColor(context.resources, R.color.m, null))

        // Each call that passes the guard builds a new Dialog and replaces the stored reference,
        // so an earlier dismissed dialog is simply dropped.
        dialog = Dialog(context, R.style.g)
        dialog !!.setContentView(view)
        dialog !!.show()
    }
}
