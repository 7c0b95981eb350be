/*
 * Input bundling the loan id, location data and timestamp string for the location update.
 */
package com.elnera.disbursement.domain.usecase

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateDisbLocationTimestampUseCaseParam(
    val loanId: Int,
    val location: LocationData,
    val timestamp: String
)
