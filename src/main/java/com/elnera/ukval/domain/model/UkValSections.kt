/*
 * Nullable display data for one section entry, with sample entries in the companion.
 */
package com.elnera.ukval.domain.model

import com.elnera.ukval.domain.enums.ValidationStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UkValSections(
    var icon: String? = null,
    var key: String? = null,
    var title: String? = null,
    var type: String? = null,
    var validationStatus: ValidationStatus? = null
) {

    /**
     * Always returns an empty string, so logging an instance shows none of its field values.
     */
    override fun toString(): String {
        return ""
    }

    companion object {
        val dummy = UkValSections()

        /**
         * Three copies of dummy with keys "1", "2" and "3"; all other fields stay null.
         */
        val dummies = List(3) { index ->
            dummy.copy(
                key = (index + 1).toString()
            )
        }
    }
}
