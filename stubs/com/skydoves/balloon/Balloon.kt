// Stand-in for the Balloon tooltip library (com.github.skydoves:balloon), which no registry serves
// here. A plain popup: the builder keeps the settings the code makes, build() gives a balloon that
// shows its text in a coloured box below its anchor, and reports and ends its showing.
package com.skydoves.balloon

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

enum class BalloonAnimation { NONE, ELASTIC, FADE, CIRCULAR, OVERSHOOT }

class Balloon private constructor(private val builder: Builder) {

    private val popup: PopupWindow

    init {
        val context = builder.context
        val density = context.resources.displayMetrics.density
        val padding = (builder.padding * density).toInt()
        val text = TextView(context).apply {
            text = builder.text
            setPadding(padding, padding, padding, padding)
            builder.textColorRes?.let { setTextColor(ContextCompat.getColor(context, it)) }
            background = GradientDrawable().apply {
                cornerRadius = builder.cornerRadius * density
                setColor(builder.backgroundColorRes?.let { ContextCompat.getColor(context, it) } ?: 0xFF37474F.toInt())
            }
            alpha = builder.alpha
        }
        val width = if (builder.widthRatio > 0f) {
            (context.resources.displayMetrics.widthPixels * builder.widthRatio).toInt()
        } else ViewGroup.LayoutParams.WRAP_CONTENT
        val height = if (builder.height > 0) (builder.height * density).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        popup = PopupWindow(text, width, height, true)
        if (builder.animation == BalloonAnimation.FADE) popup.animationStyle = android.R.style.Animation_Dialog
    }

    val isShowing: Boolean get() = popup.isShowing

    fun showAlignBottom(anchor: View) {
        if (!popup.isShowing) popup.showAsDropDown(anchor)
    }

    fun dismiss() {
        popup.dismiss()
    }

    class Builder(internal val context: Context) {
        internal var arrowSize = 0
        internal var widthRatio = 0f
        internal var height = 0
        internal var arrowPosition = 0.5f
        internal var cornerRadius = 0f
        internal var alpha = 1f
        internal var padding = 0
        internal var text: CharSequence = ""
        internal var textColorRes: Int? = null
        internal var backgroundColorRes: Int? = null
        internal var animation = BalloonAnimation.NONE
        var lifecycleOwner: LifecycleOwner? = null

        fun setArrowSize(value: Int) = apply { arrowSize = value }
        fun setWidthRatio(value: Float) = apply { widthRatio = value }
        fun setHeight(value: Int) = apply { height = value }
        fun setArrowPosition(value: Float) = apply { arrowPosition = value }
        fun setCornerRadius(value: Float) = apply { cornerRadius = value }
        fun setAlpha(value: Float) = apply { alpha = value }
        fun setPadding(value: Int) = apply { padding = value }
        fun setText(value: CharSequence) = apply { text = value }
        fun setTextColorResource(value: Int) = apply { textColorRes = value }
        fun setBackgroundColorResource(value: Int) = apply { backgroundColorRes = value }
        fun setBalloonAnimation(value: BalloonAnimation) = apply { animation = value }
        fun setLifecycleOwner(value: LifecycleOwner?) = apply { lifecycleOwner = value }
        fun build() = Balloon(this)
    }
}

/** Shows [balloon] below this view. */
fun View.showAlignBottom(balloon: Balloon) = balloon.showAlignBottom(this)
