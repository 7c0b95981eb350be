/*
 * Holds a bill summary and a bill projection parsed from JSON, and maps both into one domain
 * object.
 */
package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.domain.model.MetaBillClassDomain
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MetaBillClassResponse(
    @SerializedName("metaBill") val metaBill: MetaBillResponse?,
    @SerializedName("billProjection") val billProjection: BillProjectionResponse?
) {

    /**
     * Each part is converted only when present, so a missing part stays null in the domain object
     * and gets no defaults.
     */
    fun toDomain(): MetaBillClassDomain {
        return MetaBillClassDomain(
            metaBill = metaBill?.toDomain(),
            billProjection = billProjection?.toDomain()
        )
    }
}
