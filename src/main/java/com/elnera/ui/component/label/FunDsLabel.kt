/*
 * Styles a TextView as a small label coloured by a FunDsLabelColor entry. Assigning labelColor or
 * labelType re-runs applyStyle, which replaces the background with a new rounded GradientDrawable
 * and resets the text colour. init sets the padding and text size, then styles the label once with
 * the defaults.
 */
package com.elnera.ui.component.label

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.elnera.ui.R
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Small status label: text on a rounded box coloured by [labelColor]. FILLED shows the colour's
 * background and border, OUTLINE a white box with the text colour as its border.
 */
@Instrumented
class FunDsLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * A property initializer does not call its setter, so the initial WHITE is applied by init,
     * not by this setter.
     */
    var labelColor: FunDsLabelColor = FunDsLabelColor.WHITE
        set(value) {
            field = value
            applyStyle()
        }

    var labelType: FunDsLabelType = FunDsLabelType.FILLED
        set(value) {
            field = value
            applyStyle()
        }

    /** Shown before the text; null removes it. */
    var startIcon: Drawable? = null
        set(value) {
            field = value
            setCompoundDrawablesRelativeWithIntrinsicBounds(value, null, null, null)
        }

    /** Dimension resource for the gap between [startIcon] and the text; 0 means no gap. */
    @DimenRes
    var drawablePadding: Int = 0
        set(value) {
            field = value
            // 0 is never a valid resource id, so it is treated as no padding instead of being
            // looked up.
            compoundDrawablePadding = if (value == 0) 0 else resources.getDimensionPixelSize(value)
        }

    /**
     * This block must come after the property declarations, because initializers run in source
     * order and applyStyle reads labelColor and labelType.
     */
    init {
        val horizontal = dpToPx(8)
        val vertical = dpToPx(2)
        setPadding(horizontal, vertical, horizontal, vertical)
        textSize = 12f
        gravity = Gravity.CENTER_VERTICAL
        applyStyle()
    }

    private fun applyStyle() {
        val textColor = ContextCompat.getColor(context, labelColor.textColor)
        val outline = labelType == FunDsLabelType.OUTLINE
        background = GradientDrawable().apply {
            cornerRadius = dpToPx(4).toFloat()
            // OUTLINE uses R.color.T, the same background as WHITE, and draws the border in the
            // text colour. For example, GREEN FILLED gets an F background and an E border, while
            // GREEN OUTLINE gets a T background and a D border; both have D text.
            setColor(ContextCompat.getColor(context, if (outline) R.color.T else labelColor.backgroundColor))
            setStroke(dpToPx(1), if (outline) textColor else ContextCompat.getColor(context, labelColor.borderColor))
        }
        setTextColor(textColor)
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 8dp gives 22.5, which truncates to 22, and 1dp
     * gives 3.25, which becomes 3.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        /** Background, border and text colour resources of each label colour. */
        enum class FunDsLabelColor(
            @ColorRes val backgroundColor: Int,
            @ColorRes val borderColor: Int,
            @ColorRes val textColor: Int,
        ) {
            WHITE(R.color.T, R.color.p, R.color.M),
            GREY(R.color.q, R.color.l, R.color.M),
            RED(R.color.d, R.color.c, R.color.b),
            GREEN(R.color.F, R.color.E, R.color.D),
            BLUE(R.color.u, R.color.t, R.color.s),
            YELLOW(R.color.S, R.color.R, R.color.Q),
            ORANGE(R.color.labelOrangeBackground, R.color.labelOrangeBorder, R.color.labelOrangeText),
        }

        enum class FunDsLabelType {
            FILLED, OUTLINE
        }
    }
}
