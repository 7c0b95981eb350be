/*
 * Task document id and the DisbursementStatus written to payload.agreement.status.
 */
package com.elnera.disbursement.domain.usecase

import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateAgreementStatusUseCaseParam(
    val documentId: String,
    val status: DisbursementStatus
)
