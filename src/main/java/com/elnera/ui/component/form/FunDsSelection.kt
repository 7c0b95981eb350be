package com.elnera.ui.component.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.elnera.ui.databinding.FundsSelectionBinding
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * A selection component that combines a non-editable input field with title and description labels.
 *
 * Features:
 * - Title text
 * - Description text
 * - Non-editable input field
 * - Click listener support
 * 
 * @constructor Creates a new FunDsSelection with the specified context and attributes.
 * @param context The Android context
 * @param attrs The attribute set from XML (optional)
 * @param defStyleAttr The default style attribute
 */
@Instrumented
class FunDsSelection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init so the block below can reach the inflated views, which are attached as
     * children of this layout.
     */
    private val binding = FundsSelectionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
        
        // Configure the input field to be non-editable and clickable
        binding.input.apply {
            // Without focus or a key listener, a tap fires the click listener and never opens the
            // keyboard or accepts typing.
            isFocusable = false
            isClickable = true
            isCursorVisible = false
            keyListener = null
        }
    }

    /**
     * Sets the description text; hidden when null or empty.
     * 
     * @param text The text to display
     */
    fun setDescription(text: String?) {
        binding.primaryText.text = text
        // GONE also drops the label's space from the layout.
        binding.primaryText.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        refresh()
    }


    /**
     * Sets the enabled state of the input field.
     * 
     * @param enabled Whether the component should be enabled
     */
    override fun setEnabled(enabled: Boolean) {
        // Only the input field is toggled. This layout's own enabled flag is never changed.
        binding.input.isEnabled = enabled
        refresh()
    }

    /**
     * Sets the click listener for the input field.
     * 
     * @param listener The click listener to set
     */
    fun setOnInputClickListener(listener: () -> Unit) {
        // This replaces any earlier listener on the field.
        binding.input.setOnClickListener { listener() }
    }

    /**
     * Sets the title text; hidden when null or empty.
     *
     * @param text The text to display
     */
    fun setTitle(text: String?) {
        binding.secondaryText.text = text
        binding.secondaryText.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        refresh()
    }

    /**
     * Sets the text value of the input field.
     * 
     * @param text The text to display in the input field
     */
    fun setValue(text: String?) {
        // Null clears the field.
        binding.input.setText(text ?: "")
        refresh()
    }

    /**
     * Refreshes the layout and redraws the component.
     */
    private fun refresh() {
        invalidate()
        requestLayout()
    }
}
