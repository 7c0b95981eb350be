/*
 * Task filter criteria; status starts from TaskStatus.defaultStatuses() and the type list starts
 * empty.
 */
package com.elnera.common.domain.model

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType

data class TaskFilter(
    val status: List<TaskStatus> = TaskStatus.defaultStatuses(),
    val type: List<TaskType> = emptyList(),
)
