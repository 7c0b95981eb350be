/*
 * Wraps a single task id as a use-case parameter.
 */
package com.elnera.gradloan.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SendGradLoanDisbTaskUseCaseParam(
    val taskId: Int,
)
