/*
 * Holds mutable check-in data for a visit: the chosen location type, plus an address, geotag and
 * optional photo for both the client's home and job sites, a match flag and a radius.
 */
package com.elnera.monitoring.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.monitoringpublic.domain.enums.LocationType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MonitoringCheckIn(
    var chosenLocation: LocationType? = null,
    var clientAddress: String,
    var clientGeotagging: LocationData,
    var clientPhoto: String? = null,
    var clientJobAddress: String,
    var clientJobGeotagging: LocationData,
    var clientJobPhoto: String? = null,
    var isLocationMatched: Boolean? = null,
    var radius: Int = 500,
) {
    companion object {
        /**
         * The arguments are positional in declaration order, so radius is set to 0 here instead of
         * its default of 500, and isLocationMatched is set to false.
         */
        fun getDummy() = MonitoringCheckIn(
            LocationType.HOME,
            "",
            LocationData.getDummy(),
            "",
            "",
            LocationData.getDummy(),
            "",
            false,
            0
        )
    }
}
