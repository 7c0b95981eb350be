/*
 * Describes one form field: its type, enabled state, rendering views, display texts, length bounds
 * and optional choices, with two case-insensitive lookups over those choices.
 */
package com.elnera.ukpublic.custom

import android.view.View
import com.elnera.common.ui.LabelValueModel
import com.elnera.ukpublic.data.local.entities.FormOptions
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CompoundViewInfo(
    val fieldType: String,
    val enabled: Boolean,
    val view: View,
    val secondaryView: View? = null,
    val text: String? = "",
    private val title: String? = "",
    val subtitle: String? = "",
    val description: String? = "",
    val suffix: String? = "",
    val minLength: Int? = null,
    val maxLength: Int? = null,
    private val sortOrder: Int? = null,
    val tag: String? = "",
    val contentDescription: String? = "",
    private val defaultOption: LabelValueModel? = null,
    val iconRes: Int? = null,
    val options: List<FormOptions>? = null
) {
    fun findOptionByLabel(label: String): FormOptions? {
        // Returns the first top-level option whose label matches ignoring case, or null when
        // options is null or nothing matches.
        return options?.find { it.label.equals(label, ignoreCase = true) }
    }

    /**
     * Searches only one level down, parent by parent in list order, and returns the first match;
     * top-level labels themselves are never compared.
     */
    fun findNestedOptionByLabel(label: String): FormOptions? {
        options?.forEach { parentOption ->
            val nestedOption = parentOption.options?.find {
                it.label.equals(label, ignoreCase = true)
            }
            if (nestedOption != null) {
                return nestedOption
            }
        }
        return null
    }
}
