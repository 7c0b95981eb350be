/*
 * Holds a task's id with its start and end date-time strings, read from Task.
 */
package com.elnera.tarikdana.data.local.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DetailWithdrawalDataModel(
    val taskId: Int,
    val startDateTime: String,
    val endDateTime: String,
)
