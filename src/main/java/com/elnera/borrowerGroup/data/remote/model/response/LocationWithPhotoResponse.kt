/*
 * Holds a latitude, longitude and photo URL parsed by Gson from a response and converts them into
 * a domain model. The @field target puts each SerializedName on the backing field that Gson fills.
 */
package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.domain.model.LocationWithPhotoDomain
import com.elnera.common.extensions.toDoubleOrZero
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LocationWithPhotoResponse(
        @field:SerializedName("latitude")
        val latitude: Double? = null,

        @field:SerializedName("longitude")
        val longitude: Double? = null,

        @field:SerializedName("photoUrl")
        val photoUrl: String? = null) {
    fun toDomain() =
            LocationWithPhotoDomain(
                    latitude.toDoubleOrZero(),
                    longitude.toDoubleOrZero(),
                    photoUrl ?: ""
            )
}
