/*
 * Input for UpdateActualLocationUseCase; documentId is non-null here, so only emptiness picks the
 * branch.
 */
package com.elnera.ukval.domain.usecase

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateActualLocationUseCaseParam(
    val taskId: Int,
    val actualLocation: LocationData,
    val documentId: String
)
