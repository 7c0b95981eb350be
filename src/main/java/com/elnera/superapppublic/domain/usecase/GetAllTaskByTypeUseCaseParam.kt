/*
 * Holds the TaskType used to filter tasks, declared var so it can be reassigned.
 */
package com.elnera.superapppublic.domain.usecase

import com.elnera.common.data.local.enums.TaskType

internal data class GetAllTaskByTypeUseCaseParam(
    var type: TaskType
)
