/*
 * Input for the location update: task id, new coordinates and the optional target document id.
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.common.connection.model.LocationData

data class UpdateSoskomlapActualLocationUseCaseParam(
    val taskId: Int,
    val actualLocation: LocationData,
    val documentId: String?
)
