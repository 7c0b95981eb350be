/*
 * Parcelable holder for a survey-validation flag; null by default and mutable after construction.
 */
package com.elnera.ukpublic.domain.model

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

@Instrumented
@Parcelize
data class FormUkVal(
    @JvmField
    var isSurveyValidated: Boolean? = null
) : Parcelable
