/*
 * Holds one participant's disbursement outcome as a Gson request body. Each property is mapped to
 * a JSON key that matches its own name, so renaming a property leaves the key unchanged.
 */
package com.elnera.disbursement.data.remote.request

import com.elnera.common.connection.model.LocationData
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * status and disbLivePhotoLocation are the only nullable properties, and only status defaults to
 * null, so every other value must be given at construction. Dates and times are plain strings
 * whose format is not checked here.
 */
@Instrumented
data class DisbursementParticipants(
    @SerializedName("participantId") val participantId: Int,
    @SerializedName("loanId") val loanId: Int,
    @SerializedName("status") val status: DisbursementStatus? = null,
    @SerializedName("remark") val remark: String,
    @SerializedName("disbursementDate") val disbursementDate: String,
    @SerializedName("causeOfAbsence") val causeOfAbsence: String,
    @SerializedName("loaDocumentUrl") val loaDocumentUrl: String,
    @SerializedName("disbLivePhotoUrl") val disbLivePhotoUrl: String,
    @SerializedName("reason") val reason: String,
    @SerializedName("isEligibleDigitallySigned") val isEligibleDigitallySigned: Boolean,
    @SerializedName("isTnCApproved") val isTnCApproved: Boolean,
    @SerializedName("isQrMatched") val isQrMatched: Boolean,
    @SerializedName("disbLivePhotoLocation") val disbLivePhotoLocation: LocationData?,
    @SerializedName("disbLivePhotoTime") val disbLivePhotoTime: String,
)
