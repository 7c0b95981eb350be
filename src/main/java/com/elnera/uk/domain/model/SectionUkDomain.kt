/*
 * Holds a section's identifiers, text, type and completion flag; only iconUrl can be reassigned.
 */
package com.elnera.uk.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SectionUkDomain(
    val id: Int = 0,
    val icon: String,
    var iconUrl: String = "",
    val key: String,
    val uuidOwner: String,
    val title: String,
    val type: String,
    val isCompleted: Boolean
) {
    /**
     * Returns an empty string, so logs show no field values.
     */
    override fun toString(): String = ""

    companion object {
        /**
         * Each access builds a fresh blank instance.
         */
        val dummy: SectionUkDomain
            get() = SectionUkDomain(0, "", "", "", "", "", "", false)
    }
}
