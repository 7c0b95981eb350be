/*
 * Registered as a layout-change listener, it acts only on the first callback. It then sets the
 * icon's LinearLayout size from the text view's font metrics, and a start margin given in dp.
 */
package com.elnera.borrowerGroup.presentation.mitra.detail

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import android.view.ViewGroup

// Once laid out, sizes the icon to the text's line height, keeping the drawable's aspect ratio.
class MatchIconToTextHeightLayoutListener(
    private val iconView: ImageView,
    private val textView: TextView,
    private val startMarginFactor: Int,
 ) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removed first, so the layout change below, which requests another layout, does not run
        // this again.
        v.removeOnLayoutChangeListener(this)
        val drawable = iconView.drawable ?: return
        val metrics = textView.paint.fontMetricsInt
        // ascent is negative, so ascent -30 and descent 8 give 38 px.
        val lineHeightPx = (metrics.descent - metrics.ascent).coerceAtLeast(1)
        // A 48×24 drawable gives a ratio of 2.0, which makes a 76 px width for a 38 px line.
        val drawableAspectRatio = drawable.intrinsicWidth.toFloat() /
            drawable.intrinsicHeight.coerceAtLeast(1)
        val iconWidthPx = (lineHeightPx * drawableAspectRatio).toInt()
            .coerceAtLeast(1)
        // The icon's parent must be a LinearLayout, or this cast throws.
        val layoutParams = iconView.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = iconWidthPx
        layoutParams.height = lineHeightPx
        iconView.layoutParams = layoutParams
        iconView.adjustViewBounds = true
        iconView.scaleType = ImageView.ScaleType.FIT_CENTER
        (iconView.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
            (startMarginFactor * textView.resources.displayMetrics.density).toInt()
    }
}
