/*
 * Holds the area, branch and bp option lists used for filtering, parsed by Gson under their
 * SerializedName keys; each list defaults to empty when no value is passed.
 */
package com.elnera.superapppublic.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DataOptionFilterResponse(
    @SerializedName("areaList")
    val areaList: List<OptionFilterResponse> = emptyList(),
    @SerializedName("branchList")
    val branchList: List<OptionFilterResponse> = emptyList(),
    @SerializedName("bpList")
    val bpList: List<OptionFilterResponse> = emptyList(),
) {
    /**
     * The three lists match in length and order and differ only in their type value.
     */
    companion object {
        // Placeholder data: the dummy options tagged once per filter type
        val dummy = DataOptionFilterResponse(
            OptionFilterResponse.dummies.map { it.copy(type = "AREA") },
            OptionFilterResponse.dummies.map { it.copy(type = "BRANCH") },
            OptionFilterResponse.dummies.map { it.copy(type = "BP") },
        )
    }
}
