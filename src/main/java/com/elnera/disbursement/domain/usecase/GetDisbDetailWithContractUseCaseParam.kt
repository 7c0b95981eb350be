/*
 * Wraps the loan id that GetDisbDetailWithContractUseCase passes to the repository.
 */
package com.elnera.disbursement.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetDisbDetailWithContractUseCaseParam(val loanId: Int)
