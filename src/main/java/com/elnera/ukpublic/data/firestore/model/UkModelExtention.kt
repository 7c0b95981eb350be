/*
 * Turns a Firestore task wrapper, which may itself be null, into a SurveyDomain by copying the
 * payload fields one to one. Nearly all values are read from the wrapper's payload; the one
 * exception is taskStatus, which comes from the wrapper's finalStatus. When the task or its
 * payload is null, most domain fields become null. uuid falls back to an empty string and
 * isUseServerSurveyId to false. raw and validationRaw are passed through mapToJsonObject, so their
 * value in that case depends on how that helper handles null.
 */
package com.elnera.ukpublic.data.firestore.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.utils.mapToJsonObject
import com.elnera.superapppublic.data.local.enums.SurveyStage
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.model.SurveyDomain
import com.google.gson.JsonObject

/**
 * The receiver is declared nullable, so callers can run this on a missing task without checking
 * first. Every read below uses safe calls, so a null task still yields a SurveyDomain instead of
 * throwing.
 */
fun TaskFirestore<PayloadUkFirestoreModel, JsonObject>?.toSurveyDomain(): SurveyDomain {
    // The payload id is used for two fields, id and localTaskId, so both always hold the same
    // value. Payload enums such as stage are copied directly without any lookup or conversion.
    return SurveyDomain(
        // --- Mapping dari PayloadUkFirestoreModel ---
        id = this?.payload?.id,
        branchId = this?.payload?.branchId,
        groupId = this?.payload?.groupId,
        agentId = this?.payload?.agentId,
        uuid = this?.payload?.uuid ?: "",
        fullname = this?.payload?.fullName,
        creditScoreGrade = this?.payload?.creditScoreGrade,
        creditScoreValue = this?.payload?.creditScoreValue,
        raw = this?.payload?.raw.mapToJsonObject(),
        isMigrate = this?.payload?.isMigrate,
        isApprove = this?.payload?.isApprove,
        createdAt = this?.payload?.createdAt,
        updatedAt = this?.payload?.updatedAt,
        deletedAt = this?.payload?.deletedAt,
        highRiskId = this?.payload?.highRiskId,
        stage = this?.payload?.stage, // sudah enum SurveyStage
        borrowerConsent = this?.payload?.borrowerConsent,
        actualLocation = this?.payload?.actualLocation,
        localTaskId = this?.payload?.id, // gunakan id payload sebagai taskId
        taskStatus = this?.finalStatus, // langsung enum TaskStatus
        progress = this?.payload?.progress,

        // --- Form validation ---
        validationRaw = this?.payload?.validationRaw.mapToJsonObject(),

        // --- Flags ---
        isOcr = this?.payload?.isOcr,
        isLoadNik = this?.payload?.isLoadNik,
        isSppjSigned = this?.payload?.isSppjSigned,
        sppjUrl = this?.payload?.sppjUrl,
        isUseExistingUUID = this?.payload?.isUseExistingUUID,
        loanCycle = this?.payload?.loanCycle,
        isNetworkAvailable = this?.payload?.isNetworkAvailable,
        isUseServerSurveyId = this?.payload?.isUseServerSurveyId.toBooleanOrFalse(),

        // --- Org settings ---
        isHaveDigiSign = this?.payload?.isHaveDigiSign,
        branchImplementDigiSign = this?.payload?.branchImplementDigiSign,
        isHasDigiSignPj = this?.payload?.isHasDigiSignPj
    )
}
