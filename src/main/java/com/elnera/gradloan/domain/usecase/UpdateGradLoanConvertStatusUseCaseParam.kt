/*
 * Carries the loan id and target ConvertStatus into UpdateGradLoanConvertStatusUseCase.execute.
 */
package com.elnera.gradloan.domain.usecase

import com.elnera.common.data.local.enums.ConvertStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateGradLoanConvertStatusUseCaseParam(
    val loanId: Int,
    val convertStatus : ConvertStatus
)
