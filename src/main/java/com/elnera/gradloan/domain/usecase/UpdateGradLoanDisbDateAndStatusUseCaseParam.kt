/*
 * Holds the loan id and the DisbursementStatus that UpdateGradLoanDisbDateAndStatusUseCase writes
 * before it stores the current date.
 */
package com.elnera.gradloan.domain.usecase

import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateGradLoanDisbDateAndStatusUseCaseParam(
    val loanId: Int,
    val status: DisbursementStatus
)
