/*
 * Pairs a map coordinate with a photo URL.
 */
package com.elnera.borrowerGroup.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LocationWithPhotoDomain(
    val latitude: Double,
    val longitude: Double,
    val photoUrl: String
) {
    /**
     * Prints only the coordinates and leaves out photoUrl; for example, 1.5 and 2.0 give "1.5,
     * 2.0".
     */
    override fun toString(): String {
        return "$latitude, $longitude"
    }

    companion object {
        fun default(): LocationWithPhotoDomain {
            return LocationWithPhotoDomain(0.0, 0.0, "")
        }
    }
}
