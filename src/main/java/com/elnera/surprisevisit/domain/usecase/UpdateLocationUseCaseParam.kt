/*
 * Holds the visit id and the LocationData that UpdateLocationUseCase passes to saveLocation, and
 * is marked deprecated.
 */
package com.elnera.surprisevisit.domain.usecase

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Deprecated("Tidak perlu insert ke firestore dihapus saja")
@Instrumented
data class UpdateLocationUseCaseParam(
    val visitId: String,
    val isLocation: LocationData,
)
