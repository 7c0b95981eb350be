/*
 * Immutable holder whose five fields all default to null, so any subset may be supplied; start and
 * end date-times stay plain strings.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UkValHomeInitial(
    val endDateTime: String? = null,
    val participantId: Int? = null,
    val scheduledLocation: LocationData? = null,
    val startDateTime: String? = null,
    val surveyId: Int? = null
)
