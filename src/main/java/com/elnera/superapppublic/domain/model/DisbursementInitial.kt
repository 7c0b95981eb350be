/*
 * Carries the starting data for a disbursement task; every field is nullable and defaults to null,
 * so partial data can be built.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DisbursementInitial(
    val taskId: Int? = null,
    val groupName: String? = null,
    val numberOfParticipants: Int? = null,
    val totalPlafond: Int? = null,
    val scheduledLocation: LocationData? = null,
    val address: String? = null,
)
