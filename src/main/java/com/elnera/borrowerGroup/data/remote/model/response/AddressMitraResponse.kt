package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.domain.model.AddressMitraDomain
import com.elnera.borrowerGroup.domain.model.LocationWithPhotoDomain
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AddressMitraResponse(
    @SerializedName("homeLocation") val homeLocation: LocationWithPhotoResponse? = null,
    @SerializedName("jobLocation") val jobLocation: LocationWithPhotoResponse? = null,
    @SerializedName("addressAccordingKtp") val addressAccordingKtp: String? = null,
    @SerializedName("addressDifferentKtp") val addressDifferentKtp: String? = null,
    @SerializedName("homeAddress") val homeAddress: String? = null,
    @SerializedName("businessAddress") val businessAddress: String? = null
){
    fun toDomain(): AddressMitraDomain {
        // A missing location becomes LocationWithPhotoDomain.default() and a missing string
        // becomes "". For example, a response with only homeAddress set maps to that text, three
        // empty strings and two default locations.
        return AddressMitraDomain(
            homeLocation = homeLocation?.toDomain() ?: LocationWithPhotoDomain.default(),
            jobLocation = jobLocation?.toDomain() ?: LocationWithPhotoDomain.default(),
            addressAccordingKtp = addressAccordingKtp ?: "",
            addressDifferentKtp = addressDifferentKtp ?: "",
            homeAddress = homeAddress ?: "",
            businessAddress = businessAddress ?: ""
        )
    }

    companion object {
        val dummy = AddressMitraResponse()
    }
}
