/*
 * Input for fetching contract paths; the loan id may be null.
 */
package com.elnera.disbursement.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetContractPathUseCaseParam(val loanId: Int?)
