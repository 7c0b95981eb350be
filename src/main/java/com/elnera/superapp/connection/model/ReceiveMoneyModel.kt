/*
 * Immutable holder for a task's type, name, address, time window, plafond and participant count;
 * every field is nullable, and omitted fields default to zero or an empty string.
 */
package com.elnera.superapp.connection.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ReceiveMoneyModel(
    val taskId: Int? = 0,
    val type: String? = "",
    val name: String? = "",
    val address: String? = "",
    val startDateTime: String? = "",
    val endDateTime: String? = "",
    val plafond: Int? = 0,
    val participantNumber: Int? = 0
)
