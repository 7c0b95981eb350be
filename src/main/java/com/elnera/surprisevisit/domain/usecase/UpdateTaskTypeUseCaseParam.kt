/*
 * Bundles the visit id and task type that UpdateTaskTypeUseCase passes to setTaskType.
 */
package com.elnera.surprisevisit.domain.usecase

import com.elnera.common.data.local.enums.TaskType

@Deprecated("This is deprecated and will be removed soon")
internal data class UpdateTaskTypeUseCaseParam(
    val visitId: String,
    val taskType: TaskType,
)
