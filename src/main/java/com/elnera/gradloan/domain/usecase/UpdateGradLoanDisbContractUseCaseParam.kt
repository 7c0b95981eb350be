/*
 * Holds the loan id and path passed unchanged to updateSignature.
 */
package com.elnera.gradloan.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateGradLoanDisbContractUseCaseParam(
    val loanId: Int,
    val path: String
)
