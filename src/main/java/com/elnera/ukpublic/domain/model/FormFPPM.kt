/*
 * Parcelable holder for an optional, mutable form URL that defaults to null.
 */
package com.elnera.ukpublic.domain.model

import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.parcelize.Parcelize

@Parcelize
@Instrumented
data class FormFPPM(
    var url: String? = null,
) : Parcelable
