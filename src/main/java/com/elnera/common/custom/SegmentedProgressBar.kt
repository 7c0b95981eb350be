/*
 * Draws a horizontal progress bar as equal rounded segments separated by a fixed gap. Setting
 * divisions or enabledDivisions clamps the value and redraws. onDraw splits the padded width among
 * the segments and paints the first enabledDivisions in the active colour and the rest in the
 * inactive one.
 */
package com.elnera.common.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.elnera.common.R

/**
 * A bar split into [divisions] equal segments with a small gap between them; the first
 * [enabledDivisions] are drawn in the active colour, the rest in the inactive one.
 */
class SegmentedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var divisions: Int = 1
        set(value) {
            // At least one, so onDraw never divides by zero.
            field = value.coerceAtLeast(1)
            invalidate()
        }

    var enabledDivisions: Int = 0
        set(value) {
            // A value above divisions colours every segment.
            field = value.coerceAtLeast(0)
            invalidate()
        }

    private val gap = 4 * resources.displayMetrics.density
    private val enabledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.G) }
    private val disabledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.F) }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 4dp of height unless the height spec says otherwise.
        val minHeight = (4 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(minHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Shares the padded width, minus the gaps, equally. For example, width 200px, no padding,
        // an 8px gap (density 2) and 3 divisions give (200 - 16) / 3 ≈ 61.3px per segment.
        val segment = (width - paddingLeft - paddingRight - gap * (divisions - 1)) / divisions
        val radius = (height - paddingTop - paddingBottom) / 2f
        var left = paddingLeft.toFloat()
        for (i in 0 until divisions) {
            val paint = if (i < enabledDivisions) enabledPaint else disabledPaint
            canvas.drawRoundRect(left, paddingTop.toFloat(), left + segment, (height - paddingBottom).toFloat(), radius, radius, paint)
            left += segment + gap
        }
    }
}
