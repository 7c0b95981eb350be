/*
 * Carries three integer counts: a total, plus how many were found and not found.
 */
package com.elnera.superapppublic.data.remote.model.response

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Summary(
    val total: Int,
    val found: Int,
    val notFound: Int
)
