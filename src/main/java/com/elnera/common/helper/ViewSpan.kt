package com.elnera.common.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.View

/**
 * Draws [view] in place of the spanned text, [marginStart] pixels after the preceding text,
 * centred on the line. The view is measured at its wanted size when the text is laid out, so
 * changes made to it before then are drawn.
 */
class ViewSpan(private val view: View, private val marginStart: Int) : ReplacementSpan() {

    private fun measure() {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        measure()
        fm?.let {
            val textHeight = it.descent - it.ascent
            if (view.measuredHeight > textHeight) {
                val extra = (view.measuredHeight - textHeight) / 2
                it.ascent -= extra
                it.top = it.ascent
                it.descent += view.measuredHeight - textHeight - extra
                it.bottom = it.descent
            }
        }
        return view.measuredWidth + marginStart
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        canvas.save()
        canvas.translate(x + marginStart, top + (bottom - top - view.measuredHeight) / 2f)
        view.draw(canvas)
        canvas.restore()
    }
}
