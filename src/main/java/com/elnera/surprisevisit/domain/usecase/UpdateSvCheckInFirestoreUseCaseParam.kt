/*
 * documentId picks the document, visitId matches a task uuid, and the other four fields are copied
 * onto that task.
 */
package com.elnera.surprisevisit.domain.usecase

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateSvCheckInFirestoreUseCaseParam(
    val documentId: String,
    val visitId: String,
    val isCheckInDone: Boolean,
    val isLocationMatched: Boolean,
    val location: LocationData?,
    val reason: String?,
)
