/*
 * Request body that asks for a task's visit to be rescheduled to a new date and time, with a
 * reason.
 */
package com.elnera.gradloan.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Date and time are plain strings, and this class enforces no format.
 */
@Instrumented
data class GradLoanRescheduleRequest(
    val scheduleDate: String,
    val scheduleTime: String,
    val taskId: Int,
    val reason: String,
)
