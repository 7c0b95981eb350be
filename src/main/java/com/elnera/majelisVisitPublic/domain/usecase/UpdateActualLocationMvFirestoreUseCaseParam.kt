/*
 * Holds the input for the Firestore location update: the task id to load and update, and the
 * reported position to compare.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateActualLocationMvFirestoreUseCaseParam(
    val taskId: Int,
    val actualLocation: LocationData
)
