package com.elnera.ukpublic.custom

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EditTextLeadingZeroWatcher(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Empty text is left alone.
        if (s == null || s.isEmpty()) return

        val first = s.first()

        // Only a lone "0" or text starting with "08" stays; text not starting with "0" loses its
        // first character, and other text is cut back to "0".
        when {
            first != '0' -> {
                editText.setText(s.drop(1))
                // Keeps the cursor at the end after replacing the text.
                editText.setSelection(editText.text.length)
            }

            s.length >= 2 &&
                    !s.startsWith("08") -> {
                editText.setText(s.take(1))
                editText.setSelection(editText.text.length)
            }

            else -> Unit
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // nothing
    }

}
