/*
 * Carries the task id that GetRepaymentTaskResultUseCase forwards to observePaymentTypes.
 */
package com.elnera.repayment.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetRepaymentTaskResultUseCaseParam(
    val taskId: Int,
)
