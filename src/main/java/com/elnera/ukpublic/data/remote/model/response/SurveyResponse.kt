package com.elnera.ukpublic.data.remote.model.response

import com.elnera.common.extensions.orEmptyJsonObject
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.data.local.entity.Survey

/**
 * Numbers default to 0, flags to false and text to empty, so a 0 id or branchId can mean the field
 * was missing. uuid, stage and the three digital-signature fields are passed through without a
 * default, so their nullability carries into Survey.
 */
fun SurveyResponse.toEntity(): Survey {
    return Survey(
        id = id.toIntOrZero(),
        branchId = branchId.toIntOrZero(),
        groupId = groupId.toIntOrZero(),
        agentId = agentId.toIntOrZero(),
        uuid = uuid,
        fullName = fullName.orEmpty(),
        grade = creditScoreGrade.orEmpty(),
        score = creditScoreValue.toDoubleOrZero(),
        raw = raw.orEmptyJsonObject(),
        isMigrate = isMigrate.toBooleanOrFalse(),
        isApproved = isApprove.toBooleanOrFalse(),
        createdAt = createdAt.orEmpty(),
        updatedAt = updatedAt.orEmpty(),
        deletedAt = deletedAt.orEmpty(),
        highRiskId = highRiskId.toIntOrZero(),
        stage = stage,
        isConsent = borrowerConsent.toBooleanOrFalse(),
        isSppjSigned = isSppjSigned.toBooleanOrFalse(),
        sppjTemplateUrl = sppjUrl.orEmpty(),
        isUseExistingUUID = isUseExistingUUID.toBooleanOrFalse(),
        loanCycle = loanCycle.toIntOrZero(),
        isHaveDigiSign = isHaveDigiSign,
        branchImplementDigiSign = branchImplementDigiSign,
        isHasDigiSignPj = isHasDigiSignPj
    )
}
