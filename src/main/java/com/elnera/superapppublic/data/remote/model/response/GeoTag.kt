/*
 * Carries a coordinate pair with a place name and turns it into LocationData.
 */
package com.elnera.superapppublic.data.remote.model.response

import androidx.annotation.Keep
import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Keep
@Instrumented
data class GeoTag(
    val latitude: Double,
    val longitude: Double,
    val name: String
) {
    /**
     * The arguments are passed by position, so their order must match the LocationData
     * constructor.
     */
    fun toLocationData() : LocationData {
        return LocationData(latitude, longitude, name)
    }
}
