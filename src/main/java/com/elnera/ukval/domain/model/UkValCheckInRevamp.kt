/*
 * Mutable check-in state pairing a chosen location type with home and work addresses and
 * coordinates, plus an optional radius, match result, reason and live photo string.
 */
package com.elnera.ukval.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.ukval.domain.enums.UkValLocationType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UkValCheckInRevamp(
    var chosenLocationType: UkValLocationType? = null,
    var homeAddress: String = "",
    var homeLocation: LocationData,
    var radius: Int? = null,
    var workAddress: String = "",
    var workLocation: LocationData,
    var isLocationMatched: Boolean? = null,
    var reason: String? = null,
    var livePhoto: String? = null,

) {

    companion object {

        /**
         * One instance is created once and shared; since every field is var, a change made through
         * any reference shows in every later use of dummy.
         */
        val dummy = UkValCheckInRevamp(
            chosenLocationType = null,
            homeAddress = "",
            homeLocation = LocationData(0.0, 0.0, null),
            radius = null,
            workAddress = "",
            workLocation = LocationData(0.0, 0.0, null),
            isLocationMatched = null,
            reason = null,
            livePhoto = null
        )
    }
}
