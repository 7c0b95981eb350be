package com.elnera.document.domain.usecase

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Inputs for UpdateIsLocationMatchedUseCase: the task id, both locations, and the radius in meters
 * that their distance is checked against.
 */
@Instrumented
data class UpdateIsLocationMatchedUseCaseParam(
    val taskId: Int,
    val actualLocation: LocationData,
    val scheduledLocation: LocationData,
    val radius: Int
)
