/*
 * A Parcelable pair of nullable time strings that Gson maps from the JSON keys start_time and
 * end_time.
 */
package com.elnera.superapppublic.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StartEndTime(
    @SerializedName("end_time") var endTime: String? = null,
    @SerializedName("start_time") var startTime: String? = null
) : Parcelable
