/*
 * Maps a Gson-parsed eligibility response, whose three fields are nullable and default to null,
 * onto the domain EligiblePrefilled model.
 */
package com.elnera.uk.data.remote.model.response

import com.elnera.uk.domain.model.EligiblePrefilled
import com.google.gson.annotations.SerializedName

data class EligiblePrefilledResponse(
    @SerializedName("product")
    val product: EligiblePrefilled.Product? = null,
    @SerializedName("rejectReason")
    val rejectReason: List<String>? = null,
    @SerializedName("survey")
    val survey: EligiblePrefilled.Survey? = null
){
    /**
     * Passes each field through as-is, so nulls reach the domain model unchanged.
     */
    fun toDomain(): EligiblePrefilled {
        return EligiblePrefilled(
            product = product,
            rejectReason = rejectReason,
            survey = survey
        )
    }
}
