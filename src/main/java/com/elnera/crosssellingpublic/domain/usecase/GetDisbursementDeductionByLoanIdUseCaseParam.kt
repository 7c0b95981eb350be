/*
 * Carries the loan id whose deduction stream the use case observes.
 */
package com.elnera.crosssellingpublic.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class GetDisbursementDeductionByLoanIdUseCaseParam(
    val loanId: Int
)
