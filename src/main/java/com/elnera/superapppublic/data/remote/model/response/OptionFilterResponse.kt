/*
 * Holds an option filter record parsed by Gson, with every field nullable and defaulting to null,
 * plus fixed sample instances in its companion.
 */
package com.elnera.superapppublic.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class OptionFilterResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("parentId") val parentId: Int? = null,
    @SerializedName("bmId") val bmId: Int? = null,
    @SerializedName("type") val type: String? = null
) {
    companion object {
        /**
         * Sample with id, parentId and bmId set to 1 and no name; type stays null because only
         * four positional arguments are passed.
         */
        val dummy = OptionFilterResponse(1, null, 1, 1)
        /**
         * Three copies of dummy with ids 1, 2 and 3; all other fields are shared.
         */
        val dummies = (1..3).map { dummy.copy(id = it) }
    }
}
