/*
 * Holds the task id used to look up the scheduled location.
 */
package com.elnera.document.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetScheduledLocationUseCaseParam(val taskId: Int)
