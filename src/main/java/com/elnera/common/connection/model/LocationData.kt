/*
 * Immutable, serializable coordinate pair with an optional name; both factory methods return the
 * default instance, which is 0.0, 0.0 with no name.
 */
package com.elnera.common.connection.model

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

data class LocationData(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val name: String? = null
) : Serializable {

    companion object {
        fun emptyLocation() = LocationData()
        fun getDummy() = LocationData()
    }

    fun toLatLng() = LatLng(latitude, longitude)

    override fun toString(): String {
        return "$latitude, $longitude"
    }
}
