/*
 * Holds the nullable loan id plus the convert and disbursement statuses that
 * UpdateDisbDocumentStatusUseCase writes for that loan.
 */
package com.elnera.disbursement.domain.usecase

import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateDisbDocumentStatusUseCaseParam constructor(
    val loanId: Int?,
    val convertStatus: ConvertStatus,
    val disbursementStatus: DisbursementStatus,
)
