/*
 * Input for UpdateActualLocationTaskUseCase: the task id, the location to save, and the match flag
 * that the use case passes on as replace.
 */
package com.elnera.superapppublic.domain.usecase

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateActualLocationTaskUseCaseParam(
    val taskId: Int,
    val actualLocation: LocationData,
    val isLocationMatched: Boolean
)
