/*
 * Pairs an incentive title with its value text, both nullable and defaulting to null.
 */
package com.elnera.superapp.connection.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class IncentiveModel(
    val title: String? = null,
    val value: String? = null
)
