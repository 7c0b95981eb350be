/*
 * Same shape as DisbursementInitial minus totalPlafond; all fields are nullable with null
 * defaults, so any may be omitted.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DisbursementInitialWithoutLoan(
    val taskId: Int? = null,
    val groupName: String? = null,
    val numberOfParticipants: Int? = null,
    val scheduledLocation: LocationData? = null,
    val address: String? = null,
)
