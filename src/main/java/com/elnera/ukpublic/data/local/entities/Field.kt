/*
 * Room entity keyed by a string key that describes one form field: its type, label, texts,
 * validation, selectable options, nested fields and current answer. The lookup methods search the
 * options list case-insensitively and return the first match in list order, or null when options
 * is null or nothing matches. getDummy builds a placeholder instance.
 */
package com.elnera.ukpublic.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Entity
data class Field(
    @PrimaryKey var key: String,
    var label: String?,
    var options: List<FormOptions>?,
    var typeField: String,
    var default: String?,
    var validation: Validation?,
    var ageKey:String? = "",
    var idKey:String? = "",
    var parentKey:String?= "",
    var childKey:String?= "",
    var dataSource: String?= "",
    var readOnlySource: String?= "",
    var description: String?,
    var subDescription: String?,
    var icon: String?,
    val showMessage: Boolean? = null,
    var answer: String?,
    var fields: List<Field>? = null,
    var hint: String = "",
    var defaultOnUnselected: FormOptions?=null,
    var hyperlinkDescriptions: List<HyperlinkDescription>? = null,
) {

    /**
     * Compares each option's parentValue ignoring case, so a parentValue of "YES" matches the
     * argument "yes".
     */
    public fun getChildOption(parentValue: String) : FormOptions? {
        return options?.filter {
            it.parentValue.equals(parentValue, true)
        }?.firstOrNull()

    }
    /**
     * Same first-match search as getChildOption, but on each option's own value.
     */
    public fun getMatchedOption(value: String): FormOptions? {
        return options?.filter {
            it.value.equals(value, true)
        }?.firstOrNull()

    }

    /**
     * Searches only the second level, the options inside each top-level option; top-level values
     * are never compared and deeper levels are not visited.
     */
    public fun getMatchedNestedOption(value: String): FormOptions? {
        options?.let {
            for(element in it) {
                // Top-level options whose nested list is null are skipped.
                element.options?.let { nestedOptions ->
                    for (nestedElement in nestedOptions) {
                        if (nestedElement.value.equals(value, true)) {
                            // Returning early gives the first match in traversal order.
                            return nestedElement
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Any string conversion of a Field yields an empty string rather than its properties.
     */
    override fun toString(): String {
        return ""
    }

    companion object {
        /**
         * Uses an empty key, empty options and fields lists and nulls for the other nullable
         * values; showMessage, defaultOnUnselected and hyperlinkDescriptions keep their null
         * defaults.
         */
        fun getDummy(): Field {
            return Field(
                key = "",
                label = null,
                options = listOf(),
                typeField = "",
                default = null,
                validation = null,
                ageKey = null,
                idKey = null,
                parentKey = null,
                childKey = null,
                dataSource = null,
                readOnlySource = null,
                description = null,
                subDescription = null,
                icon = null,
                answer = null,
                fields = listOf(),
                hint = "",
            )
        }
    }

}
