/*
 * Wraps a single edit text with a clear icon for search input, with callback setters for text
 * change, clearing, focus and the keyboard search action. The clear icon's visibility is kept in
 * step with the text by the watcher from setOnTextChangedListener, by the clear action and by
 * setTextWithClear.
 */
package com.elnera.common.ui.customview

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import com.elnera.common.R
import com.elnera.common.databinding.ViewSearchFieldBinding
import com.elnera.common.extensions.clearFocusAndHideKeyboard
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.toIntOrZero
import com.google.android.material.textfield.TextInputEditText
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SearchField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSearchFieldBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var hint: String? = null

    val editText: TextInputEditText = binding.editText
    private val clearIcon: ImageView = binding.clearText

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.s2)
        try {
            hint = typedArray.getString(R.styleable.t2)
            applyHint()
        } finally {
            typedArray.recycle()
        }
    }

    private fun applyHint() {
        editText.hint = hint
    }

    fun setOnTextChangedListener(callback: () -> Unit) {
        // Adds rather than replaces a watcher, so each call stacks another callback and another
        // icon toggle.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val isNotEmpty = (text?.length).toIntOrZero() > 0
                // The icon is shown only when the text has at least one character.
                clearIcon.visibility = if (isNotEmpty) VISIBLE else GONE
            }

            override fun afterTextChanged(s: Editable?) {
                callback()
            }
        })
    }

    fun setOnClearListener(activity: Activity?, callback: () -> Unit) {
        clearIcon.setOnClickListener {
            clearIcon.setGone()
            // Setting null text fires any attached watchers, so a text-changed callback runs
            // before this clear callback.
            editText.text = null
            // With a null activity the keyboard step is skipped.
            activity?.clearFocusAndHideKeyboard()
            callback()
        }
    }

    fun setOnFocusChangeListener(callback: (Boolean) -> Unit) {
        // Attached to the edit text rather than this container, and replaces any earlier focus
        // listener on it.
        editText.setOnFocusChangeListener { _, hasFocus ->
            callback(hasFocus)
        }
    }

    fun setOnSearchActionListener(callback: () -> Unit) {
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                callback()
            }
            // Returning true consumes every editor action, not only search.
            true
        }
    }

    fun setTextWithClear(s: String?) {
        // Null or empty input returns early and leaves the existing text untouched.
        if (s.isNullOrEmpty()) return
        editText.setText(s)
        // Shown explicitly so the icon appears even when no text watcher is attached.
        clearIcon.setVisible()
    }
}
