/*
 * Holds the id of the monus loan whose flow GetMonusLoanUseCase returns.
 */
package com.elnera.monitoring.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetMonusLoanUseCaseParam(
    val id: Int
)
