/*
 * Filters a fixed list of items into the bottom-sheet adapter as the user types in a search field.
 */
package com.elnera.ukpublic.custom

import android.text.Editable
import android.text.TextWatcher

import com.elnera.common.ui.LabelValueModel
import com.elnera.ukpublic.presentation.select.BottomSheetUkSelectAdapter
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SearchableSelectResultWatcher(
    private val adapter: BottomSheetUkSelectAdapter,
    private val items: List<LabelValueModel>
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No operation
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null, empty or whitespace-only text restores the full list.
        if (!s.isNullOrBlank()) {
            // Labels are matched by substring, ignoring case, so "an" keeps "Banten". The query is
            // not trimmed, so a leading space can stop a match.
            val filtered = items.filter {
                it.label.contains(s, ignoreCase = true)
            }
            adapter.setItems(filtered)
        } else {
            adapter.setItems(items)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // No operation
    }
}
