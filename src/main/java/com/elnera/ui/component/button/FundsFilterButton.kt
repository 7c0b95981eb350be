/*
 * Horizontal layout that inflates its own icon and label; setFilterActive swaps the background
 * drawable and recolors both children to show whether the filter is on or off.
 */
package com.elnera.ui.component.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnera.ui.R
import com.elnera.ui.databinding.FundsFilterButtonBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class FundsFilterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding
            : FundsFilterButtonBinding = FundsFilterButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        background = ContextCompat.getDrawable(context, R.drawable.k)
        orientation = HORIZONTAL
    }

    fun setFilterActive(active: Boolean) {
        // Picks a background drawable and one resolved color int, which the icon filter and the
        // label text share.
        val (backgroundRes, iconColor) = if (active) {
            R.drawable.j to ContextCompat.getColor(context, R.color.v)
        } else {
            R.drawable.k to ContextCompat.getColor(context, R.color.m)
        }

        background = ContextCompat.getDrawable(context, backgroundRes)

        binding.apply {
            // Resolves to this layout's selected state, since the binding has no such property;
            // the selected state also passes to the children.
            isSelected = active
            iconImage.setColorFilter(iconColor)
            labelText.setTextColor(iconColor)
        }
    }
}
