package com.elnera.common.helper

import com.elnera.common.connection.model.LocationData

/**
 * Wrapper class for [LocationHelper]; as a class it can be injected and replaced, unlike the object.
 */
class LocationHelperWrapper {
    fun isWithinDistance(startLocation: LocationData?, endLocation: LocationData?, distanceInMeter: Int): Boolean =
        LocationHelper.isWithinDistance(startLocation, endLocation, distanceInMeter)
}
