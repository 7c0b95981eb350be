/*
 * Filters the items into the bottom-sheet adapter as the user types. It works like
 * SearchableSelectResultWatcher, except that the list may be null.
 */
package com.elnera.ukpublic.custom

import android.text.Editable
import android.text.TextWatcher

import com.elnera.common.ui.LabelValueModel
import com.elnera.ukpublic.presentation.select.BottomSheetUkSelectAdapter
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SearchableSelectWatcher(
    private val adapter: BottomSheetUkSelectAdapter,
    private val items: List<LabelValueModel>?
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No operation
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!s.isNullOrBlank()) {
            // When items is null, the filter is skipped and null is passed to setItems.
            val filtered = items?.filter {
                it.label.contains(s, ignoreCase = true)
            }
            adapter.setItems(filtered)
        } else {
            // Null, empty or whitespace-only text hands back the whole list, which is null when
            // items is null.
            adapter.setItems(items)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // No operation
    }
}
