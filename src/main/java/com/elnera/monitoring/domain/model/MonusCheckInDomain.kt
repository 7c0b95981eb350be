/*
 * Collects the inputs for one loan's check-in: the selfie, the live-photo reason, home and
 * business addresses with geotags and person photos, and a location match flag.
 */
package com.elnera.monitoring.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.monitoringpublic.domain.enums.LocationType
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every field after the first three is mutable; radius defaults to 500, and chosenLocation, both
 * person photos and isLocationMatched stay null until set.
 */
@Instrumented
data class MonusCheckInDomain(
    val loanId: Int,
    val photoClientSelfie: String,
    val livePhotoReasonPoint: Int,
    var livePhotoReason: String,
    var chosenLocation: LocationType? = null,
    var address: String,
    var geoTagHome: LocationData,
    var photoPerson: String? = null,
    // business
    var businessAddress: String,
    var geoTagBusiness: LocationData,
    var photoPersonBuss: String? = null,
    var isLocationMatched: Boolean? = null,
    var radius: Int = 500,
)
