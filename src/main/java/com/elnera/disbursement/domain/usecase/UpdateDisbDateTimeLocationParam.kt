/*
 * Bundles the task id, actual check-in time string, location and location-match flag for
 * UpdateDisbDateTimeLocationUseCase.
 */
package com.elnera.disbursement.domain.usecase

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Deprecated("")
@Instrumented
data class UpdateDisbDateTimeLocationParam constructor(
    val taskId: Int,
    val actualDateTime: String,
    val actualLocation: LocationData,
    val isLocationMatched: Boolean,
)
