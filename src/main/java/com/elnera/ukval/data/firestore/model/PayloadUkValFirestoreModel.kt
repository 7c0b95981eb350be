/*
 * Holds one UkVal payload as an immutable snapshot: schedule, actual, home and work locations; the
 * FPPM, TR and UkVal forms; signature, template and form paths; step flags; working status; quiz
 * entries; and sections. It has no behaviour of its own, so a change is made by building a new
 * instance, for example with copy().
 */
package com.elnera.ukval.data.firestore.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.ukpublic.domain.model.FormFPPM
import com.elnera.ukpublic.domain.model.FormTR
import com.elnera.ukpublic.domain.model.FormUkVal
import com.elnera.ukval.domain.enums.UkValLocationType
import com.elnera.ukval.domain.model.SectionUkValDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PayloadUkValFirestoreModel(
    val actualDateTime: String? = null,
    val actualLocation: LocationData? = null,
    val formFPPM: FormFPPM? = null,
    val formTR: FormTR? = null,
    val formUkVal: FormUkVal? = null,
    @JvmField val isLocationMatched: Boolean? = null,
    val livePhoto: String? = null,
    val radius: Int? = null,
    val reason: String? = null,
    val scheduleLocation: LocationData? = null,
    val chosenLocationType: UkValLocationType? = null,
    val homeAddress: String? = null,
    val homeLocation: LocationData? = null,
    val workAddress: String? = null,
    val workLocation: LocationData? = null,
    @JvmField val isCheckInDone: Boolean? = null,
    @JvmField val isValidationDone: Boolean? = null,
    @JvmField val isFormDone: Boolean? = null,
    @JvmField val isFormSigned: Boolean? = null,
    val signedFormUrl: String? = null,
    @JvmField val isEligible: Boolean? = null,
    val fppmTemplateUrl: String? = null,
    val fppmSignatureFilePath: String? = null,
    @JvmField val isHaveDigiSign: Boolean? = null,
    val branchImplementDigiSign: Int? = null,
    @JvmField val isQuestionUpkDone: Boolean? = null,
    val fullName: String? = null,
    val groupName: String? = null,
    val surveyId: Int? = null,
    @JvmField val isHasDigiSignPj: Boolean? = null,
    val fppmPjSignatureFilePath: String? = null,
    val fppmMitraPath: String? = null,
    val fppmPjPath: String? = null,
    val workingStatus: TaskStatus? = null,
    val workingUpdatedAt: String? = null,
    val stepCount: Int? = null,
    @JvmField val isValidationInProgress: Boolean? = null,
    val quiz: List<PayloadUkValQuiz>? = null,
    val sections: List<SectionUkValDomain>? = null,
)
