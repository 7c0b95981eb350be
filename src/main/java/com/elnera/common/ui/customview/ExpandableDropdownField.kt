/*
 * Compound view that inflates a dropdown layout into itself and exposes the dropdown for direct
 * use. The styled attributes are recycled in the finally block even if initialize throws. setText
 * passes false as the second argument to the dropdown's setText.
 */
package com.elnera.common.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elnera.common.R
import com.elnera.common.databinding.ViewExpandableDropdownFieldBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ExpandableDropdownField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding =
        ViewExpandableDropdownFieldBinding.inflate(LayoutInflater.from(context), this, true)

    val dropdown = binding.dropdown

    init {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.a0)
        try {
            initialize()
        } finally {
            attributes.recycle()
        }
    }

    private fun initialize() {
    }

    fun setText(text: String) {
        dropdown.setText(text, false)
    }
}
