/*
 * Task status record keyed by task id, with private fields and private sample data in its
 * companion.
 */
package com.elnera.common.domain.model

import com.elnera.common.data.local.enums.TaskStatus

data class WorkingStatusWithTaskId(
    private val taskId: Int,
    private val workingStatus: TaskStatus?,
    private val updatedAt: String?
) {
    companion object {
        private val defaultStatus = WorkingStatusWithTaskId(
            taskId = 8732,
            workingStatus = TaskStatus.COMPLETED,
            updatedAt = null
        )

        /**
         * Makes three copies of the default with taskId 1, 2 and 3, each COMPLETED with null
         * updatedAt.
         */
        private val items = (1..3).map { defaultStatus.copy(taskId = it) }
    }
}
