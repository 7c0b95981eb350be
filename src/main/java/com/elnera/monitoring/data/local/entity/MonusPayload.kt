/*
 * Holds one check-in record: the chosen location against the actual one, whether they matched, a
 * live-photo reason with its points, completion state, a nested raw record and task updates. Every
 * field defaults to null, so Firestore can build it without arguments.
 */
package com.elnera.monitoring.data.local.entity

import com.elnera.common.connection.model.LocationData
import com.elnera.monitoringpublic.domain.enums.LocationType
import com.google.firebase.firestore.PropertyName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Both Boolean flags name their getter and setter with PropertyName so the stored key keeps its
 * "is" prefix.
 */
@Instrumented
data class MonusPayload(
    val actualDateTime: String? = null,
    val chosenLocation: LocationType? = null,
    val actualLocation: LocationData? = null,
    @get:PropertyName("isLocationMatched")
    @set:PropertyName("isLocationMatched")
    var isLocationMatched: Boolean? = null,
    val livePhotoReasonPoint: Int? = null,
    val livePhotoReason: String? = null,
    @get:PropertyName("isCheckInDone")
    @set:PropertyName("isCheckInDone")
    var isCheckInDone: Boolean? = null,
    val raw: MonusRaw? = null,
    val updateTask: Map<String, Any>? = null,
)
