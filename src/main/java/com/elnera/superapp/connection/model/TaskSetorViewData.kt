/*
 * Immutable view data for one task, with its schedule, status, installment amounts, participant
 * and gagalDropping counts; fields are non-nullable, so omitted values become zero or empty
 * strings.
 */
package com.elnera.superapp.connection.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TaskSetorViewData(
    val taskId: Int = 0,
    val type: String = "",
    val name: String = "",
    val address: String = "",
    val startDateTime: String = "",
    val endDateTime: String = "",
    val status: String = "",
    val installmentPaidAmount: Int = 0,
    val installment: Int = 0,
    val participant: Int = 0,
    val gagalDropping: Int = 0,
    val plafond: Int = 0
)
