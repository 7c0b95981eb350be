/*
 * Parcelable pair of optional start-end time windows, one for ewallet and one for saving, read by
 * Gson from those JSON keys.
 */
package com.elnera.superapppublic.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class WorkingHour(@SerializedName("ewallet") var ewalletWorkingHour: StartEndTime? = null,
                       @SerializedName("saving") var savingWorkingHour: StartEndTime? = null) : Parcelable
