/*
 * Holds one task's record as a flat set of nullable values and maps it into UkValRevampEntity for
 * local storage. Every property has a default, so an instance can start empty and be filled in
 * over time, typically through the generated copy(). On the way out, workingStatus is written to
 * the entity's status and workingUpdatedAt to its updatedAt; the other mapped values keep their
 * names.
 */
package com.elnera.ukval.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.ukpublic.domain.model.FormFPPM
import com.elnera.ukpublic.domain.model.FormTR
import com.elnera.ukpublic.domain.model.FormUkVal
import com.elnera.ukval.data.local.entities.UkValRevampEntity
import com.elnera.ukval.domain.enums.UkValLocationType
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * taskId defaults to 0 rather than null, so an instance built with no arguments hands id 0 to the
 * entity. Data class equality and copy() cover all 34 constructor properties, so two instances
 * differing only in a form or location value are not equal.
 */
@Instrumented
data class UkValDomainRevamp(
    val taskId: Int = 0,
    val actualDateTime: String? = null,
    val chosenLocationType: UkValLocationType? = null,
    val homeAddress: String? = null,
    val homeLocation: LocationData? = null,
    val workAddress: String? = null,
    val workLocation: LocationData? = null,
    val isCheckInDone: Boolean? = null,
    val isLocationMatched: Boolean? = null,
    val reason: String? = null,
    val livePhoto: String? = null,
    val actualLocation: LocationData? = null,
    val radius: Int? = null,
    val scheduledLocation: LocationData? = null,
    val isValidationDone: Boolean? = null,
    val formUkVal: FormUkVal? = null,
    val isFormDone: Boolean? = null,
    val formFPPM: FormFPPM? = null,
    val isFormSigned: Boolean? = null,
    val signedFormUrl: String? = null,
    val isEligible: Boolean? = null,
    val fppmTemplateUrl: String? = null,
    val fppmSignatureFilePath: String? = null,
    val isHaveDigiSign: Boolean? = null,
    val branchImplementDigiSign: Int? = null,
    val formTR: FormTR? = null,
    val isQuestionUpkDone: Boolean? = null,
    val fullName: String? = null,
    val groupName: String? = null,
    val surveyId: Int? = null,
    val isHasDigiSignPj : Boolean? = null,
    val fppmPjSignatureFilePath: String? = null,
    val workingStatus: TaskStatus? = null,
    val workingUpdatedAt: String? = null,
) {
    // Entity-only fields not held by the domain model keep the entity's defaults.
    fun toEntity(): UkValRevampEntity {
        // The first sixteen arguments, taskId through formUkVal, are positional and must follow
        // the entity constructor's parameter order. Several neighbours share a type, such as
        // homeAddress and workAddress or homeLocation and workLocation, so reordering either side
        // would still compile but store values in the wrong columns. The remaining arguments are
        // passed by name, so their order does not matter.
        return UkValRevampEntity(
            taskId,
            actualDateTime,
            chosenLocationType,
            homeAddress,
            homeLocation,
            workAddress,
            workLocation,
            isCheckInDone,
            isLocationMatched,
            reason,
            livePhoto,
            actualLocation,
            radius,
            scheduledLocation,
            isValidationDone,
            formUkVal,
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
            isHasDigiSignPj = isHasDigiSignPj,
            status = workingStatus,
            updatedAt = workingUpdatedAt,
        )
    }
}
