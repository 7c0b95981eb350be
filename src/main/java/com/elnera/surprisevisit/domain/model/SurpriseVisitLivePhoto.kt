/*
 * Parcelable live-photo record of a reason, reason point and URL, each nullable and defaulting to
 * an empty string or zero.
 */
package com.elnera.surprisevisit.domain.model

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Parcelize
@Instrumented
data class SurpriseVisitLivePhoto(
    var livePhotoReason: String? = "",
    var livePhotoReasonPoint: Int? = 0,
    var livePhotoUrl: String? = ""
) : Parcelable
