/*
 * Carries a loan's restructure tag as parsed by Gson and converts it into a domain model,
 * replacing a missing value with an empty string.
 */
package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.domain.model.LoanTagsDomain
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LoanTags(
    @SerializedName("restructure")
    val restructure: String? = null
) {
    fun toDomain() =
        LoanTagsDomain(
            restructure ?: ""
        )

    companion object {
        // Fixed sample instance with a non-empty restructure value.
        val dummy = LoanTags("Dapat Keringanan")
    }
}
