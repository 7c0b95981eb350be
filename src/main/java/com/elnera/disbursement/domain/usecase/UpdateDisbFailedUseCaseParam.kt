/*
 * Input for UpdateDisbFailedUseCase: loanId feeds the legacy path and documentId the flagged V2
 * path.
 */
package com.elnera.disbursement.domain.usecase

import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateDisbFailedUseCaseParam(
    val loanId: Int,
    val status: DisbursementStatus,
    val reason: String,
    val documentId: String
)
