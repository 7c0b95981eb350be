/*
 * Carries the loan id used to find the customer number.
 */
package com.elnera.crosssellingpublic.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class GetDisbursementDeductionLabelsUseCaseParam (
    val loanId: Int
)
