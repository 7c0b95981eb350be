/*
 * Flattens a disbursement and its detail list into one GraduationLoanDisbursement. Task fields are
 * read from the disbursement and loan fields from the first detail only.
 */
package com.elnera.gradloan.mapper

import com.elnera.common.connection.model.LocationData
import com.elnera.disbursementpublic.data.local.entity.DisbursementWithDetail
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursement

fun DisbursementWithDetail.toGraduationLoanDisbursement(): GraduationLoanDisbursement {
    // Details after the first are ignored. With an empty list, reason, contractPath,
    // disbursementStatus, loanId and participantId come out null, while both URLs fall back to
    // empty strings.
    val detail = detail.firstOrNull()

    return GraduationLoanDisbursement(
        actualLocation = disbursement.actualLocation ?: LocationData(0.0, 0.0),
        actualDateTime = disbursement.actualDateTime ?: "",
        isLocationMatched = disbursement.isLocationMatched ?: false,
        reason = detail?.reason,
        contractPath = detail?.akadPath,
        disbursementStatus = detail?.status,
        taskStatus = disbursement.status,
        radius = disbursement.radius,
        scheduledLocation = disbursement.scheduledLocation ?: LocationData(0.0, 0.0),
        loaDocumentUrl = detail?.loaDocumentUrl ?: "",
        loanId = detail?.loanId,
        participantId = detail?.participantId,
        taskId = disbursement.taskId,
        disbLivePhotoUrl = detail?.disbLivePhotoUrl ?: ""
    )
}
