/*
 * A schedule option with an id, a label and a checked flag that can be changed in place.
 */
package com.elnera.uk.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UkScheduleDomain(
    val id: Int,
    val label: String,
    var isChecked: Boolean
)
