/*
 * Carries the task id and the location that the Firestore scheduled location use case writes.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateScheduledLocationMvFirestoreUseCaseParam(
    val taskId: Int,
    val scheduledLocation: LocationData
)
