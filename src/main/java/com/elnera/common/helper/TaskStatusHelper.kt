package com.elnera.common.helper

import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isDateAfter

object TaskStatusHelper {

    /**
     * This method determines the task status between the task's own status
     * and the incoming status.
     */
    fun resolveStatus(
        taskStatus: TaskStatus?,
        updateDate: String?,
        incomingStatus: TaskStatus,
        calendarDate: String?
    ): TaskStatus {
        // The task keeps its own status only when it is non-null and isDateAfter holds. Otherwise
        // the incoming status wins.
        return if (updateDate.isDateAfter(calendarDate) && taskStatus != null) {
            taskStatus
        } else {
            incomingStatus
        }
    }

    /**
     * When a task's status is SENT, this method ensures COMPLETED is also included
     * in the status list.
     */
    fun withCompletedIfSent(statuses: List<TaskStatus>): List<TaskStatus> {
        // Lists without SENT come back as the same instance. Lists with SENT get a copy with
        // COMPLETED appended, even if COMPLETED is already present.
        if (statuses.isEmpty()) return emptyList()
        return if (statuses.contains(TaskStatus.SENT)) {
            statuses.toMutableList().apply {
                add(TaskStatus.COMPLETED)
            }
        } else {
            statuses
        }
    }

    /**
     * Determines if a task is editable based on its status and whether it's read-only.
     * A task is NOT editable if:
     * - It is in read-only mode OR
     * - Its status is SENT, COMPLETED, or UPDATED
     */
    fun isEditableStatus(readOnly: Boolean, status: TaskStatus): Boolean {
        // Relies on the TaskStatus predicates rather than equality checks.
        return !readOnly &&
                !TaskStatus.isSent(status) &&
                !TaskStatus.isCompleted(status) &&
                !TaskStatus.isUpdated(status)
    }

    /**
     * Checks if a task status represents a completely finished state (SENT or COMPLETED).
     */
    fun isSentOrCompleted(status: TaskStatus): Boolean {
        return status == TaskStatus.SENT || status == TaskStatus.COMPLETED
    }

    /**
     * Maps the TaskStatus to a (TaskStatus, SentStatus) pair;
     * a missing status counts as COMPLETED and SENT.
     */
    fun toStatusPair(status: TaskStatus?): Pair<TaskStatus, SentStatus> {
        return when {
            // Only a null or SENT status counts as sent. Every other status, COMPLETED included,
            // becomes NOT_SENT.
            status == null -> TaskStatus.COMPLETED to SentStatus.SENT
            status == TaskStatus.SENT -> TaskStatus.SENT to SentStatus.SENT
            else -> status to SentStatus.NOT_SENT
        }
    }
}
