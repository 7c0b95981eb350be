/*
 * Maps a stored revamp entity to its domain model, passing each value to the same-named field. It
 * covers check-in location and matching, validation, the UkVal, FPPM and TR forms, signing and
 * digital-signature state, and, under the PJ marker, the PJ signature fields.
 */
package com.elnera.ukval.data.local.entities

import com.elnera.ukval.domain.model.UkValDomainRevamp

fun UkValRevampEntity.toDomain(): UkValDomainRevamp {
    // No value is converted or defaulted here, so each entity field's type must fit its domain
    // field. A field added to both classes is not carried over until it is listed in this call.
    return UkValDomainRevamp(
        taskId = taskId,
        actualDateTime = actualDateTime,
        chosenLocationType = chosenLocationType,
        homeAddress = homeAddress,
        homeLocation = homeLocation,
        workAddress = workAddress,
        workLocation = workLocation,
        isCheckInDone = isCheckInDone,
        isLocationMatched = isLocationMatched,
        reason = reason,
        livePhoto = livePhoto,
        actualLocation = actualLocation,
        radius = radius,
        scheduledLocation = scheduledLocation,
        isValidationDone = isValidationDone,
        formUkVal = formUkVal,
        isFormDone = isFormDone,
        formFPPM = formFPPM,
        isFormSigned = isFormSigned,
        signedFormUrl = signedFormUrl,
        isEligible = isEligible,
        fppmTemplateUrl = fppmTemplateUrl,
        fppmSignatureFilePath = fppmSignatureFilePath,
        isHaveDigiSign = isHaveDigiSign,
        branchImplementDigiSign = branchImplementDigiSign,
        formTR = formTR,
        isQuestionUpkDone = isQuestionUpkDone,
        fullName = fullName,
        groupName = groupName,
        surveyId = surveyId,
        // PJ
        isHasDigiSignPj = isHasDigiSignPj,
        fppmPjSignatureFilePath = fppmPjSignatureFilePath
    )
}
