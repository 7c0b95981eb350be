/*
 * Payload describing a disbursement agreement for one participant's loan, with its document URL,
 * reason and live photo URL.
 */
package com.elnera.gradloan.data.remote.model.request

import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * status defaults to null, so it can be left out. Every other field must be supplied.
 */
@Instrumented
data class GraduationLoanAgreement(
    val participantId: Int,
    val loanId: Int,
    val status: DisbursementStatus? = null,
    val loaDocumentUrl: String,
    val reason: String,
    val disbLivePhotoUrl: String
)
