/*
 * Input bundle for CompleteGradLoanDisbStatusUseCase, carrying one task's completion time,
 * location and location-match flag.
 */
package com.elnera.gradloan.domain.usecase

import com.elnera.common.connection.model.LocationData

data class CompleteGradLoanDisbStatusUseCaseParam (
    val taskId : Int,
    val actualDateTime: String,
    val actualLocation: LocationData,
    val isLocationMatched: Boolean
)
