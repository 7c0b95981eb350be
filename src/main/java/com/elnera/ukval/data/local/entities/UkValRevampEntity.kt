/*
 * Holds the local Room record of one task's progress, with one row per task holding check-in
 * location data, validation and form results, signature file paths and task status. Each column is
 * a nullable var with a default, so a row can be built empty and filled in step by step.
 */
package com.elnera.ukval.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.ukpublic.domain.model.FormFPPM
import com.elnera.ukpublic.domain.model.FormTR
import com.elnera.ukpublic.domain.model.FormUkVal
import com.elnera.ukval.domain.enums.UkValLocationType
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Room makes a table from this class with taskId as the primary key. Because the key has no
 * autoGenerate, the default 0 is stored as a real key, and two rows with the same taskId clash on
 * insert. The nullable Boolean flags can hold true, false or no value. LocationData and the form
 * columns need Room type converters.
 */
@Instrumented
@Entity
data class UkValRevampEntity(
    // TASK PRIMARY KEY
    @PrimaryKey
    var taskId: Int = 0,
    var actualDateTime: String? = null,

    // WIDGET CHECK IN
    var chosenLocationType: UkValLocationType? = null,
    var homeAddress: String? = null,
    var homeLocation: LocationData? = null,
    var workAddress: String? = null,
    var workLocation: LocationData? = null,
    var isCheckInDone: Boolean? = null,
    var isLocationMatched: Boolean? = null,
    var reason: String? = null,
    var livePhoto: String? = null,
    var actualLocation: LocationData? = null,
    var radius: Int? = null,
    var scheduledLocation: LocationData? = null,

    // WIDGET VALIDATION
    var isValidationDone: Boolean? = null,
    var formUkVal: FormUkVal? = null,
    var isValidationInProgress: Boolean? = null,

    // WIDGET FORM FPPM
    var isFormDone: Boolean? = null,
    var formFPPM: FormFPPM? = null,
    var isFormSigned: Boolean? = null,
    var signedFormUrl: String? = null,
    var isEligible: Boolean? = null,
    var fppmTemplateUrl: String? = null,
    var fppmSignatureFilePath: String? = null,
    var isHaveDigiSign: Boolean? = null,
    var branchImplementDigiSign: Int? = null,

    // WIDGET FORM TR
    var formTR: FormTR? = null,
    var isQuestionUpkDone: Boolean? = null,

    // COMMON
    var fullName: String? = null,
    var groupName: String? = null,
    var surveyId: Int? = null,

    // WIDGET DIGI SIGN PJ
    var fppmMitraPath: String? = null,
    var fppmPjPath: String? = null,
    var fppmPjSignatureFilePath: String? = null,
    var isHasDigiSignPj: Boolean? = null,

    // TASK STATUS
    var status: TaskStatus? = null,
    var updatedAt: String? = null,
)
