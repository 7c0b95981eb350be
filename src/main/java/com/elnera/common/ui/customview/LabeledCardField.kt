/*
 * Card-like field showing a label and a value read from XML attributes. The filled property
 * switches it between an empty look and a filled look. Setting filled to true replaces the value
 * text with a fixed string and swaps the icon, colors and background. Setting it to false restores
 * the XML value, the empty icon and the background captured at construction.
 */
package com.elnera.common.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnera.common.R
import com.elnera.common.databinding.ViewRoundedOutlineCardFieldBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LabeledCardField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The initial false goes straight to the backing field without running the setter, so neither
     * style is applied at construction. The card starts with the layout's own look plus the label,
     * value and empty icon set by applyContent.
     */
    var filled = false

        set(value) {
            if (value) applyFilledStyle()
            else applyEmptyStyle()

            field = value
        }

    private val binding =
        ViewRoundedOutlineCardFieldBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Captured right after inflation, before any style change, so applyEmptyStyle can restore the
     * original background after applyFilledStyle has replaced it.
     */
    private val emptyPrimaryBackground = binding.primaryText.background

    private var label: String? = null
    private var value: String? = null
    private var emptyIcon: Int? = null
    private var filledIcon: Int? = null

    init {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.P0)
        try {
            label = attributes.getString(R.styleable.S0)
            value = attributes.getString(R.styleable.T0)
            // getResourceId returns 0 when the attribute is missing, so after init both icon
            // fields are non-null. In that case the let blocks below run with 0.
            emptyIcon = attributes.getResourceId(R.styleable.R0, 0)
            filledIcon = attributes.getResourceId(R.styleable.Q0, 0)
            applyContent()
            initialize()
        } finally {
            attributes.recycle()
        }
    }

    private fun initialize() {
    }

    private fun applyContent() {
        binding.secondaryText.text = label
        binding.primaryText.text = value

        emptyIcon?.let { binding.shapeableImage.setImageResource(it) }
    }

    private fun applyFilledStyle() {
        binding.apply {
            filledIcon?.let { shapeableImage.setImageResource(it) }

            cardView.setBackgroundColor(
                cardView.resources.getColor(
                    R.color.I,
                    null
                )
            )
            cardView.setStrokeColor(
                cardView.resources.getColor(
                    R.color.J,
                    null
                )
            )

            primaryText.text = primaryText.resources.getString(R.string.I)

            primaryText.setBackgroundResource(R.drawable.q)
            primaryText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.B, 0, 0, 0)
        }
    }

    private fun applyEmptyStyle() {
        binding.apply {
            emptyIcon?.let { shapeableImage.setImageResource(it) }

            cardView.setBackgroundColor(
                cardView.resources.getColor(
                    R.color.M,
                    null
                )
            )
            cardView.setStrokeColor(
                cardView.resources.getColor(
                    R.color.F,
                    null
                )
            )

            primaryText.text = value

            primaryText.background = emptyPrimaryBackground
            primaryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
