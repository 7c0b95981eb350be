/*
 * Parcelable model holding one optional consent flag, which stays null until a caller sets it.
 */
package com.elnera.ukpublic.domain.model

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

@Instrumented
@Parcelize
data class FormTR(
    @JvmField
    val isConsent: Boolean? = null
) : Parcelable
