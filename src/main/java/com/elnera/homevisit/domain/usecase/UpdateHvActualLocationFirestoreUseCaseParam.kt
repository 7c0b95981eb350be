/*
 * Bundles a task id with its location data, so both travel together as one use-case parameter.
 */
package com.elnera.homevisit.domain.usecase

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateHvActualLocationFirestoreUseCaseParam(
    val taskId: Int,
    val locationData: LocationData
)
