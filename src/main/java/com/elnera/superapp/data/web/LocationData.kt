/*
 * Pairs latitude and longitude doubles, with no range checks on either.
 */
package com.elnera.superapp.data.web

data class LocationData(
    val latitude: Double,
    val longitude: Double
)
