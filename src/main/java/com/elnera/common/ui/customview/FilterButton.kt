/*
 * Filter control made of one text label added programmatically. setFiltered switches that label
 * between a filtered look, which has a background drawable, and an unfiltered look with no
 * background. Until setFiltered is first called, the label keeps default text view styling.
 */
package com.elnera.common.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.elnera.common.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class FilterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val label = AppCompatTextView(context).also { addView(it) }

    /**
     * Both branches set background, text appearance, text color and start drawable, so each state
     * fully replaces the other.
     */
    fun setFiltered(filter: Boolean) {
        if (filter) {
            label.background = AppCompatResources.getDrawable(context, R.drawable.q0)
            // The text color is set after the text appearance because an appearance style can
            // carry its own color, and the explicit color must override it.
            label.setTextAppearance(R.style.c)
            label.setTextColor(context.getColor(R.color.G))
            label.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.T),
                null,
                null,
                null
            )
        } else {
            label.background = null
            label.setTextAppearance(R.style.a)
            label.setTextColor(context.getColor(R.color.E))
            label.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.S),
                null,
                null,
                null
            )
        }
    }
}
