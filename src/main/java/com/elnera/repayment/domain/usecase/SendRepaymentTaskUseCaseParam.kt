/*
 * Carries only the taskId that identifies which repayment task to send.
 */
package com.elnera.repayment.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SendRepaymentTaskUseCaseParam(
    val taskId: Int,
)
