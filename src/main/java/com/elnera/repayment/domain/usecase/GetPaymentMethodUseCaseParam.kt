/*
 * Carries the borrower record and attendance flag that every payment condition receives.
 */
package com.elnera.repayment.domain.usecase

import com.elnera.repayment.domain.model.RepaymentBorrowerDomain

@com.newrelic.agent.android.instrumentation.Instrumented
data class GetPaymentMethodUseCaseParam(
    val data: RepaymentBorrowerDomain,
    val isAttend: Boolean
)
