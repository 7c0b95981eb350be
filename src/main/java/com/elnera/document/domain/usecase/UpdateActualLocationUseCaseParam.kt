/*
 * Bundles the task id and its actual location for UpdateActualLocationUseCase.
 */
package com.elnera.document.domain.usecase

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateActualLocationUseCaseParam(
    val taskId: Int,
    val actualLocation: LocationData
)
