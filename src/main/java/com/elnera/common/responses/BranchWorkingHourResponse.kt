/*
 * Holds a branch working-hours response for Gson, with each field bound to its JSON key by
 * SerializedName. Every field is nullable, with defaults of 0, an empty string or false.
 */
package com.elnera.common.responses

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BranchWorkingHourResponse(

    @SerializedName("branchId")
    val branchId: Int? = 0,

    @SerializedName("areaId")
    val areaId: Int? = 0,

    @SerializedName("regionId")
    val regionId: Int? = 0,

    @SerializedName("localTimeZone")
    val localTimeZone: String? = "",

    @SerializedName("startWorkingHour")
    val startWorkingHour: String? = "",

    @SerializedName("endWorkingHour")
    val endWorkingHour: String? = "",

    @SerializedName("currentTime")
    val currentTime: String? = "",

    @SerializedName("isStillWorkingHour")
    val isStillWorkingHour: Boolean? = false,

    @SerializedName("access7pm")
    val access7pm: Boolean? = false,

    /** Whether the stored hours come from the branch's last closing; SaveAccess7PmUseCase clears it. */
    @SerializedName("isLastClosing")
    val isLastClosing: Boolean? = false
) {

    companion object {
        /**
         * dummy sets every field to null instead of the 0, empty-string and false defaults, so
         * code reading it must handle nulls.
         */
        val dummy = BranchWorkingHourResponse(null, null, null, null, null, null, null, null, null)
    }
}
