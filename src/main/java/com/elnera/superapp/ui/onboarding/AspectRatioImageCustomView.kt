package com.elnera.superapp.ui.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view whose height follows the drawable's aspect ratio at the width the parent allows.
 */
class AspectRatioImageCustomView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Get the width given by parent
        val width = View.MeasureSpec.getSize(widthMeasureSpec)

        // Calculate height based on image aspect ratio from drawable
        val height = drawable.intrinsicHeight * width / drawable.intrinsicWidth

        // Set the dimensions to images
        setMeasuredDimension(width, height)
    }
}
