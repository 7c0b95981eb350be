/*
 * Input for recording a task's actual location and whether it matched.
 */
package com.elnera.homevisit.domain.usecase

import com.elnera.common.connection.model.LocationData

data class UpdateActualLocationHomeVisitTaskUseCaseParam(
    val taskId: Int,
    val actualLocation: LocationData,
    val locationMatched: Boolean
)
