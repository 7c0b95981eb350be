/*
 * Holds one live photo's URL with its reason text and point, as a Parcelable so it can be passed
 * between Android components.
 */
package com.elnera.monitoring.domain.model

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Parcelize
@Instrumented
data class MonitoringLivePhoto(
    var livePhotoReason: String? = "",
    var livePhotoReasonPoint: Int? = 0,
    var livePhotoUrl: String? = ""
) : Parcelable
