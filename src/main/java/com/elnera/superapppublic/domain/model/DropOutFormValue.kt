/*
 * Pairs one drop-out answer with its question text and number.
 */
package com.elnera.superapppublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DropOutFormValue(
    val question: String,
    val number: Int,
    val value: String
)
