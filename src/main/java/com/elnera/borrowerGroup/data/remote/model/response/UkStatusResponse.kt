/*
 * Holds nullable approved, rejected, processing and total counts, read from JSON keys matching the
 * property names.
 */
package com.elnera.borrowerGroup.data.remote.model.response

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UkStatusResponse(
    val approved: Int? = null,
    val total: Int? = null,
    val rejected: Int? = null,
    val processing: Int? = null
)
