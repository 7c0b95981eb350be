/*
 * Loan id and path handed to UpdateDisbContractPathUseCase.
 */
package com.elnera.disbursement.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Deprecated("")
@Instrumented
data class UpdateDisbContractPathParam(val loanId: Int, val path: String)
