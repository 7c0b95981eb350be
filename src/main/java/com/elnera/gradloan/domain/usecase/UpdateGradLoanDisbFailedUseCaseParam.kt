/*
 * Carries the loan id, status and non-null reason that UpdateGradLoanDisbFailedUseCase forwards
 * unchanged.
 */
package com.elnera.gradloan.domain.usecase

import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateGradLoanDisbFailedUseCaseParam(
    val loanId: Int,
    val status: DisbursementStatus,
    val reason: String
)
