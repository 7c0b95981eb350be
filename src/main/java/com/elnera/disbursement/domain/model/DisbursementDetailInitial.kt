package com.elnera.disbursement.domain.model

import com.elnera.common.extensions.toIntOrZero
import com.elnera.disbursementpublic.data.local.entity.DisbursementDetail
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.superapppublic.data.local.enums.LoanStage
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every field has a default, so this can be built from partial data. Being a data class, it gets
 * copy and value equality.
 */
@Instrumented
data class DisbursementDetailInitial constructor(
    // Customer identification
    val loanId: Int? = null,
    val taskId: Int? = null,
    val participantId: Int? = null,

    // Group borrower
    val fullName: String = "",
    val plafond: Int = 0,
    val subGroup: String? = null,
    val isModerator: Boolean? = false,

    // UK Separated Verification Ind
    val isUKValidated: Boolean = false,

    // Reason LWK dan UPK
    val isLWK: Boolean = false,
    val isUPK: Boolean = false,

    val isEligibleDisburse: Boolean? = null,

    val loaDoc: String? = null,
    val isEligibleDigitallySigned: Boolean? = null,
    val idCardNo: String? = null,

    val stage: LoanStage? = null
) {

    /**
     * Status, group name (note), blur threshold (term), auto-archive flag (isCashOnly) and
     * deducted plafond (branch_id) come from the caller. The remaining fields
     * are copied as they stand, except loanId, which goes through toIntOrZero. taskId and
     * participantId stay nullable.
     */
    fun toDisbursementDetail(status: DisbursementStatus, note: String?, term : Int, isCashOnly : Boolean, branch_id : Int) = DisbursementDetail(
        loanId = loanId.toIntOrZero(),
        taskId = taskId,
        participantId = participantId,
        subGroup = subGroup,
        groupName = note,
        status = status,
        fullName = fullName,
        plafond = plafond,
        isModerator = isModerator,
        isUKValidated = isUKValidated,
        isLWK = isLWK,
        isUPK = isUPK,
        blurThreshold = term,
        isAutoArchive = isCashOnly,
        isEligibleDisburse = isEligibleDisburse,
        loaDoc = loaDoc,
        isEligibleDigitallySigned = isEligibleDigitallySigned,
        idCardNo = idCardNo,
        plafondDeducted = branch_id,
        stage = stage
    )

}
