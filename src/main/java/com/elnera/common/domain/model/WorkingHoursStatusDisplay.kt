/*
 * Parcelable working-hours display state read through Gson; @SerializedName fixes each JSON key,
 * and every field is nullable.
 */
package com.elnera.common.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkingHoursStatusDisplay(
    @SerializedName("status") val status: WorkingHoursStatus? = null,
    @SerializedName("time") val time: String? = null,
    @SerializedName("access7pm") val access7pm: Boolean? = null,
) : Parcelable
