/*
 * Holds the task id, scheduled location and address that UpdateGradLoanDisbLocationUseCase passes
 * to saveTaskLocation.
 */
package com.elnera.gradloan.domain.usecase

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateGradLoanDisbLocationUseCaseParam(
    val taskId: Int,
    val scheduledLocation: LocationData,
    val address: String,
)
