/*
 * Wraps a label, a Material text input layout and its edit text in one view configured from XML
 * attributes. Attributes are read once at construction into private fields with defaults, then
 * pushed to the child views. The child views are exposed for direct changes after that.
 */
package com.elnera.common.ui.customview

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.elnera.common.R
import com.elnera.common.databinding.ViewRoundedOutlineTextFieldBinding
import com.elnera.common.extensions.setVisibleOrGone
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LabeledTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding =
        ViewRoundedOutlineTextFieldBinding.inflate(LayoutInflater.from(context), this, true)

    private var labelVisible: Boolean = true
    private var helperVisible: Boolean = true
    private var labelText: String? = null
    private var hint: String? = null
    private var inputType: Int = InputType.TYPE_CLASS_TEXT
    private var maxLength: Int = 100
    private var helperText: String? = null
    private var clearable: Boolean = false

    var labelView: TextView = binding.labelText
    var textInputLayout: TextInputLayout = binding.textinputlayout
    var textField: TextInputEditText = binding.textfield

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.a1)
        try {
            // Defaults when an attribute is absent: plain text input, 100 characters, label and
            // helper shown, no clear icon.
            labelVisible = typedArray.getBoolean(R.styleable.h1, true)
            helperVisible = typedArray.getBoolean(R.styleable.i1, true)
            labelText = typedArray.getString(R.styleable.e1)
            hint = typedArray.getString(R.styleable.c1)
            inputType = typedArray.getInt(R.styleable.d1, InputType.TYPE_CLASS_TEXT)
            maxLength = typedArray.getInt(R.styleable.f1, 100)
            helperText = typedArray.getString(R.styleable.b1)
            clearable = typedArray.getBoolean(R.styleable.g1, false)

            applyAttributes()
        } finally {
            typedArray.recycle()
        }
    }

    private fun applyAttributes() {
        labelView.text = labelText
        labelView.setVisibleOrGone(labelVisible)

        textInputLayout.helperText = helperText
        textInputLayout.setVisibleOrGone(helperVisible)

        // This only ever switches the clear icon on; without the attribute the layout keeps its
        // own end icon mode.
        if (clearable) {
            textInputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        }

        textField.hint = hint
        textField.inputType = inputType
        // Assigning filters replaces any filters set earlier, so the length limit is the only one;
        // with maxLength 100, input past the 100th character is dropped.
        textField.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        // Set after inputType, since password input types can switch a TextView to a monospace
        // typeface.
        textField.typeface = Typeface.DEFAULT
    }

    /**
     * The message is shown on the input layout; the parameter is non-null, so this sets errors but
     * does not clear them.
     */
    fun setError(msg: String) {
        textInputLayout.error = msg
    }
}
