/*
 * Input for UpdateScheduleLocationUseCase: task id, new location, document id.
 */
package com.elnera.ukval.domain.usecase

import com.elnera.common.connection.model.LocationData

data class UpdateScheduleLocationUseCaseParam(
    val taskId: Int,
    val scheduleLocation: LocationData,
    val documentId: String
)
