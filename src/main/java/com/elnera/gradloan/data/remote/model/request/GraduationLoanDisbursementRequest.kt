/*
 * Holds a graduation loan disbursement task's payload: actual and scheduled locations, whether
 * they matched, the radius, the timestamp and the agreement.
 */
package com.elnera.gradloan.data.remote.model.request

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The status defaults to null, so callers may leave it out; the radius and time are plain strings.
 */
@Instrumented
data class GraduationLoanDisbursementRequest(
    val taskId: Int,
    val status: TaskStatus? = null,
    val actualLocation: LocationData,
    val scheduledLocation: LocationData,
    val actualDateTime: String,
    val isLocationMatched: Boolean,
    val radius: String,
    val agreement: GraduationLoanAgreement
)
