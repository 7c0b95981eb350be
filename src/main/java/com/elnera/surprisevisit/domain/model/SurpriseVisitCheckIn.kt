/*
 * Holds a visit check-in's address, location, image path and location-match flag, all nullable and
 * mutable.
 */
package com.elnera.surprisevisit.domain.model

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SurpriseVisitCheckIn(
    var address: String?,
    var location: LocationData?,
    var imgPath: String?,
    var isLocationMatched: Boolean?
) {
    companion object {
        /**
         * One shared instance with var fields, so setting a field on it changes it for every
         * caller.
         */
        val EMPTY = SurpriseVisitCheckIn(null, null, null, null)
    }
}
