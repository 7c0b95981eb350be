/*
 * Holds, as one immutable value, a name, three form objects, integer ids and counters, nullable
 * status flags and file paths or URLs; every field has a default, so an instance can be built with
 * no arguments and changed only through copy.
 */
package com.elnera.ukval.domain.model

import android.os.Parcelable
import com.elnera.ukpublic.domain.model.FormFPPM
import com.elnera.ukpublic.domain.model.FormTR
import com.elnera.ukpublic.domain.model.FormUkVal
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so FormFPPM, FormUkVal
 * and FormTR must be types Parcelize can write.
 */
@Parcelize
data class UkValHomeRevamp(
    val fullName: String? = null,
    val formFPPM: FormFPPM? = null,
    val taskId: Int = 0,
    val isCheckInDone: Boolean? = null,
    val isFormDone: Boolean? = null,
    val formUkVal: FormUkVal? = null,
    val isValidationDone: Boolean? = null,
    val surveyId: Int = 0,
    val isFormSigned: Boolean? = null,
    val signedFormUrl: String? = null,
    val isEligible: Boolean? = null,
    val fppmTemplateUrl: String? = null,
    val fppmSignatureFilePath: String? = null,
    val isHaveDigiSign: Boolean? = null,
    val branchImplementDigiSign: Int? = null,
    val formTR: FormTR? = null,
    val isQuestionUpkDone: Boolean? = null,
    val stepCount: Int = 0,
    val isValidationInProgress: Boolean? = null,
    val isHasDigiSignPj: Boolean? = null,
    val fppmPjSignatureFilePath: String? = null,
) : Parcelable
