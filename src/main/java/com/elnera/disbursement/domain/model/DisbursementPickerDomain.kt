/*
 * Immutable pairing of a full name with its list of contract strings.
 */
package com.elnera.disbursement.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DisbursementPickerDomain(
        val fullName: String,
        val contracts: List<String>
)
