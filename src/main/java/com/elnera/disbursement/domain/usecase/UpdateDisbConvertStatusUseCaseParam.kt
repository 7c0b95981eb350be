/*
 * Carries the nullable loan id and target convert status used by UpdateDisbConvertStatusUseCase.
 */
package com.elnera.disbursement.domain.usecase

import com.elnera.common.data.local.enums.ConvertStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateDisbConvertStatusUseCaseParam constructor(
    val loanId: Int?,
    val convertStatus: ConvertStatus,
)
