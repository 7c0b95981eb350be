/*
 * Filter button that inflates an icon and text layout into a horizontal LinearLayout starting with
 * the inactive background. setFilterActive then swaps the background, the selected state and one
 * shared tint for icon and text together, so callers toggle only a boolean.
 */
package com.elnera.superapp.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.elnera.superapp.databinding.LayoutButtonFilterBinding
import com.elnera.superapp.release.R
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlin.jvm.JvmOverloads

@Instrumented
class CustomFilterButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true before init runs, so the icon and text are already
     * children when the background is set.
     */
    private val binding =
        LayoutButtonFilterBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        background = ContextCompat.getDrawable(context, R.drawable.bg_search_filter_inactive)
        orientation = HORIZONTAL
    }

    fun setFilterActive(isActive: Boolean) {
        val color: Int
        if (isActive) {
            background = ContextCompat.getDrawable(context, R.drawable.bg_search_filter_active)
            color = ContextCompat.getColor(context, R.color.funds_primary)
        } else {
            background = ContextCompat.getDrawable(context, R.drawable.bg_search_filter_inactive)
            color = ContextCompat.getColor(context, R.color.funds_gray_blind)
        }
        // isSelected follows the flag, so state-based drawables agree with the colours.
        isSelected = isActive
        // The same colour tints the icon and the text.
        binding.icon.setColorFilter(color)
        binding.text.setTextColor(color)
    }
}
