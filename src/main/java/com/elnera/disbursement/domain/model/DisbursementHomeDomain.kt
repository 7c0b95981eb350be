/*
 * Immutable value holder combining plafond, a participant count, a completion flag and the
 * scheduled LocationData.
 */
package com.elnera.disbursement.domain.model

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * numOfParticipants defaults to 1 when omitted; the other three fields must be passed explicitly.
 */
@Instrumented
data class DisbursementHomeDomain(
    val plafond: Int,
    val numOfParticipants: Int = 1,
    val isDisbursementDone: Boolean,
    val scheduledLocation: LocationData
)
