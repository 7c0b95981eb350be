/*
 * Inputs for the Firestore date update; both dates are plain strings.
 */
package com.elnera.uk.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateStartDateTimeFirestoreUseCaseParam(
    val documentId: String,
    val startDateTime: String,
    val endDateTime: String
)
