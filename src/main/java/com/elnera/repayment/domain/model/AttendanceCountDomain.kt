/*
 * Immutable holder pairing an attendance count with a number of participants.
 */
package com.elnera.repayment.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AttendanceCountDomain(
    val count: Int,
    val numOfParticipants: Int
)
