/*
 * Loan id and path handed to UpdateContractPathUseCase.
 */
package com.elnera.disbursement.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateContractPathParam(val loanId: Int, val path: String)
