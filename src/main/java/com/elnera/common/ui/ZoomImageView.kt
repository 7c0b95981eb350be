/*
 * Lets the user zoom and pan an image by replacing the view's image matrix. Each touch goes to a
 * scale detector that scales the matrix around the pinch focus and to a gesture detector that
 * moves it. The shared zoom field holds the total scale over the fitted size. Resizing or a new
 * drawable refits the image and sets zoom back to 1.
 */
package com.elnera.common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that the user zooms with a pinch (1x to 5x) and drags while zoomed; a double tap
 * puts the image back to fit the view.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Scale relative to the fitted image, kept between 1 and 5; dragging works only above 1.
     */
    private var zoom = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the new total and turns it back into a step: at zoom 4 a pinch factor of 1.5
            // would give 6, which is capped at 5, so the step is 1.25.
            val factor = (zoom * detector.scaleFactor).coerceIn(1f, 5f) / zoom
            zoom *= factor
            imageMatrix = Matrix(imageMatrix).apply { postScale(factor, factor, detector.focusX, detector.focusY) }
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (zoom <= 1f) return false
            // The detector gives distance as previous minus current position, so it is negated to
            // move the image with the finger.
            imageMatrix = Matrix(imageMatrix).apply { postTranslate(-distanceX, -distanceY) }
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            resetZoom()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetZoom()
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        resetZoom()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    /** Fits the whole image in the view, centred. */
    private fun resetZoom() {
        val d = drawable ?: return
        // Before layout the size is zero, and drawables without an intrinsic size cannot be
        // fitted, so the current matrix is kept.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val fit = minOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
        zoom = 1f
        imageMatrix = Matrix().apply {
            setScale(fit, fit)
            // An image of 2160x1080 in a 1080x1920 view gets fit 0.5, becomes 1080x540 and is
            // moved down by 690.
            postTranslate((width - d.intrinsicWidth * fit) / 2f, (height - d.intrinsicHeight * fit) / 2f)
        }
    }
}
