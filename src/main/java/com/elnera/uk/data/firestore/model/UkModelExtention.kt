/*
 * Converts UK task data between the domain model and the Firestore task wrapper, and builds
 * section items from a stored payload. Writing copies the fields across as they are. Reading fills
 * gaps: missing numbers become zero, missing strings become empty, missing flags become false, and
 * a missing status goes through orPendingStatus. actualDateTime, cstripChanged and actualLocation
 * stay null when absent.
 */
package com.elnera.uk.data.firestore.model

import com.elnera.common.extensions.orPendingStatus
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.mapToJsonObject
import com.elnera.common.utils.objectToMap
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.uk.domain.model.SectionUkDomain
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.elnera.ukpublic.domain.model.UkDomain
import com.google.gson.JsonObject

/**
 * The wrapper's status comes from workingStatus, and updatedAt is written both on the wrapper and
 * inside the payload. raw is turned into a map by objectToMap, and sectionsUk is not passed.
 */
fun UkDomain.toPayloadUkFirestoreModel() = TaskFirestore<PayloadUkFirestoreModel, JsonObject>(
    documentId = documentId,
    status = workingStatus,
    updatedAt = updatedAt,
    payload = PayloadUkFirestoreModel(
        id = id,
        branchId = branchId,
        actualDateTime = actualDateTime,
        groupId = groupId,
        agentId = agentId,
        uuid = uuid,
        fullName = fullname,
        creditScoreGrade = creditScoreGrade,
        creditScoreValue = creditScoreValue,
        updatedAt = updatedAt,
        raw = objectToMap(raw),
        loanCycle = loanCycle,
        isOcr = isOcr,
        isTaskNew = isTaskNew,
        cstripChanged = cstripChanged,
        actualLocation = actualLocation,
        isNetworkAvailable = isNetworkAvailable,
        isUseServerSurveyId = isUseServerSurveyId,
    )
)

/**
 * The receiver may be null, and every field is read through safe calls. Status is read from
 * finalStatus, whereas toPayloadUkFirestoreModel writes status.
 */
fun TaskFirestore<PayloadUkFirestoreModel, JsonObject>?.toUkDomain() = UkDomain(
    id = this?.payload?.id.toIntOrZero(),
    branchId = this?.payload?.branchId.toIntOrZero(),
    actualDateTime = this?.payload?.actualDateTime,
    groupId = this?.payload?.groupId.toIntOrZero(),
    agentId = this?.payload?.agentId.toIntOrZero(),
    uuid = this?.payload?.uuid.orEmpty(),
    fullname = this?.payload?.fullName.orEmpty(),
    cstripChanged = this?.payload?.cstripChanged,
    creditScoreGrade = this?.payload?.creditScoreGrade.orEmpty(),
    creditScoreValue = this?.payload?.creditScoreValue.toDoubleOrZero(),
    actualLocation = this?.payload?.actualLocation,
    loanCycle = this?.payload?.loanCycle.toIntOrZero(),
    isTaskNew = this?.payload?.isTaskNew.toBooleanOrFalse(),
    raw = this?.payload?.raw.mapToJsonObject(),
    isNetworkAvailable = this?.payload?.isNetworkAvailable.toBooleanOrFalse(),
    isUseServerSurveyId = this?.payload?.isUseServerSurveyId.toBooleanOrFalse(),
    isOcr = this?.payload?.isOcr.toBooleanOrFalse(),
    updatedAt = this?.updatedAt.orEmpty(),
    workingStatus = this?.finalStatus.orPendingStatus(),
    documentId = this?.documentId.orEmpty()
)

/**
 * Returns null, not an empty list, when the payload or its sectionsUk is null. Null entries are
 * dropped before mapping, so three stored sections with one null give two items.
 */
fun PayloadUkFirestoreModel?.toListSectionUkDomain() = this?.sectionsUk?.filterNotNull()?.map {
    // uuidOwner is the payload's uuid, so every section in the result shares one owner.
    // isCompleted becomes false when missing.
    SectionUkDomain(
        uuidOwner = this?.uuid.orEmpty(),
        isCompleted = it.isCompleted.toBooleanOrFalse(),
        key = it.key,
        icon = it.icon,
        title = it.title,
        type = it.type
    )
}
