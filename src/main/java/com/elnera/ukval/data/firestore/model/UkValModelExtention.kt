/*
 * Maps between the Firestore task payload, the quiz payload and the domain models. The two task
 * mappers take a nullable TaskFirestore and read every value through safe calls. A null task or a
 * null payload therefore gives a model whose nullable fields are all null, not an exception. The
 * quiz mappers copy the same five fields in each direction, so a PayloadUkValQuiz and a
 * UkValQuizDomain convert back and forth unchanged. The home mapper also checks the file system
 * and derives a step count.
 */
package com.elnera.ukval.data.firestore.model

import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukval.domain.model.UkValDomainRevamp
import com.elnera.ukval.domain.model.UkValHomeRevamp
import com.elnera.ukval.domain.model.UkValQuizDomain
import com.google.gson.JsonObject

import java.io.File

/**
 * Copies the five fields field for field into the Firestore quiz payload, with no conversion or
 * defaulting.
 */
fun UkValQuizDomain.toPayloadUkValQuiz() = PayloadUkValQuiz(
    id = id,
    title = title,
    description = description,
    answer = answer,
    isAnswered = isAnswered
)

/**
 * Builds the full domain view of a task: taskId comes from the task id through toIntOrZero, and
 * every other value comes straight from the payload with its nullability kept. scheduledLocation
 * is read from the payload's scheduleLocation.
 */
fun TaskFirestore<PayloadUkValFirestoreModel, JsonObject>?.toUkValDomainRevamp(): UkValDomainRevamp =
    UkValDomainRevamp(
        taskId = this?.id.toIntOrZero(),
        actualDateTime = this?.payload?.actualDateTime,
        chosenLocationType = this?.payload?.chosenLocationType,
        homeAddress = this?.payload?.homeAddress,
        homeLocation = this?.payload?.homeLocation,
        workAddress = this?.payload?.workAddress,
        workLocation = this?.payload?.workLocation,
        isCheckInDone = this?.payload?.isCheckInDone,
        isLocationMatched = this?.payload?.isLocationMatched,
        reason = this?.payload?.reason,
        livePhoto = this?.payload?.livePhoto,
        actualLocation = this?.payload?.actualLocation,
        radius = this?.payload?.radius,
        scheduledLocation = this?.payload?.scheduleLocation,
        isValidationDone = this?.payload?.isValidationDone,
        formUkVal = this?.payload?.formUkVal,
        isFormDone = this?.payload?.isFormDone,
        formFPPM = this?.payload?.formFPPM,
        isFormSigned = this?.payload?.isFormSigned,
        signedFormUrl = this?.payload?.signedFormUrl,
        isEligible = this?.payload?.isEligible,
        fppmTemplateUrl = this?.payload?.fppmTemplateUrl,
        fppmSignatureFilePath = this?.payload?.fppmSignatureFilePath,
        isHaveDigiSign = this?.payload?.isHaveDigiSign,
        branchImplementDigiSign = this?.payload?.branchImplementDigiSign,
        formTR = this?.payload?.formTR,
        isQuestionUpkDone = this?.payload?.isQuestionUpkDone,
        fullName = this?.payload?.fullName,
        groupName = this?.payload?.groupName,
        surveyId = this?.payload?.surveyId,
        isHasDigiSignPj = this?.payload?.isHasDigiSignPj,
        fppmPjSignatureFilePath = this?.payload?.fppmPjSignatureFilePath,
        workingStatus = this?.payload?.workingStatus,
        workingUpdatedAt = this?.payload?.workingUpdatedAt
    )

/**
 * Builds the home model. isCheckInDone is true only when the stored flag is true and a file exists
 * at the livePhoto path, so a check-in whose photo is gone from the device reads as not done;
 * File.exists does disk I/O on each call. stepCount uses listOfNotNull, so each of the five plain
 * flag entries counts whenever it is non-null, true or false. Each signature entry counts only
 * when its flag is true or its signature path is set. Example: isCheckInDone=true,
 * isValidationDone=false, fppmSignatureFilePath set and the rest null gives 3. Unlike the full
 * mapper, this one passes surveyId through toIntOrZero.
 */
fun TaskFirestore<PayloadUkValFirestoreModel, JsonObject>?.toUkValHomeRevamp(): UkValHomeRevamp = UkValHomeRevamp(
    fullName = this?.payload?.fullName,
    formFPPM = this?.payload?.formFPPM,
    taskId = this?.id.toIntOrZero(),
    isCheckInDone = this?.payload?.isCheckInDone.toBooleanOrFalse() && File(this?.payload?.livePhoto ?: "").exists(),
    isFormDone = this?.payload?.isFormDone,
    formUkVal = this?.payload?.formUkVal,
    isValidationDone = this?.payload?.isValidationDone,
    surveyId = this?.payload?.surveyId.toIntOrZero(),
    isFormSigned = this?.payload?.isFormSigned,
    signedFormUrl = this?.payload?.signedFormUrl,
    isEligible = this?.payload?.isEligible,
    fppmTemplateUrl = this?.payload?.fppmTemplateUrl,
    fppmSignatureFilePath = this?.payload?.fppmSignatureFilePath,
    isHaveDigiSign = this?.payload?.isHaveDigiSign,
    branchImplementDigiSign = this?.payload?.branchImplementDigiSign,
    formTR = this?.payload?.formTR,
    isQuestionUpkDone = this?.payload?.isQuestionUpkDone,
    // Number of steps that have been reached
    stepCount = listOfNotNull(
        this?.payload?.isCheckInDone,
        this?.payload?.isValidationDone,
        this?.payload?.isQuestionUpkDone,
        this?.payload?.isFormDone,
        this?.payload?.formTR,
        if (this?.payload?.isHasDigiSignPj == true || this?.payload?.fppmPjSignatureFilePath != null) true else null,
        if (this?.payload?.isHaveDigiSign == true || this?.payload?.fppmSignatureFilePath != null) true else null,
    ).size,
    isValidationInProgress = this?.payload?.isValidationInProgress,
    isHasDigiSignPj = this?.payload?.isHasDigiSignPj,
    fppmPjSignatureFilePath = this?.payload?.fppmPjSignatureFilePath
)

/**
 * Inverse of toPayloadUkValQuiz, copying the same five fields back unchanged.
 */
fun PayloadUkValQuiz.toUkValQuizDomain() = UkValQuizDomain(
    id = id,
    title = title,
    description = description,
    answer = answer,
    isAnswered = isAnswered
)
