/*
 * Carries a task's schedule, status and scoring fields without a display title, and turns them
 * into a TaskModel once a borrower name is known. The conversion copies each field across
 * unchanged and uses the borrower name as the title, so callers must look up that name first. The
 * companion also holds a fixed sample instance.
 */
package com.elnera.superapppublic.data.local.domain

import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapppublic.data.local.enums.TaskTag

data class TaskModelWithoutBorrower(
    val taskId: Int,
    val type: TaskType,
    val startDateTime: String?,
    val endDateTime: String?,
    val incomingStatus: TaskStatus,
    val incomingUpdatedAt: String?,
    val workingStatus: TaskStatus?,
    val workingUpdatedAt: String?,
    val rejectedCause: String?,
    val targetType: TargetType?,
    val tags: List<TaskTag>?,
    val score: Int,
    val targetId: Int?,
    val isSchedulePlan: Boolean? = null
) {
    companion object {
        /**
         * Declared as an extension inside the companion, so callers need the companion in scope or
         * an explicit import to use it; a null isSchedulePlan stays null in the result.
         */
        fun TaskModelWithoutBorrower.toTaskModel(borrowerName: String): TaskModel {
            return TaskModel(
                taskId = taskId,
                targetId = targetId,
                type = type,
                startDateTime = startDateTime,
                endDateTime = endDateTime,
                title = borrowerName,
                incomingStatus = incomingStatus,
                incomingUpdatedAt = incomingUpdatedAt,
                workingStatus = workingStatus,
                workingUpdatedAt = workingUpdatedAt,
                rejectedCause = rejectedCause,
                targetType = targetType,
                tags = tags,
                score = score,
                isSchedulePlan = isSchedulePlan
            )
        }

        /**
         * Sample value with null dates, a null target id and an empty tag list.
         */
        val dummy = TaskModelWithoutBorrower(
            taskId = 3743,
            type = TaskType.HOME_VISIT,
            startDateTime = null,
            endDateTime = null,
            incomingStatus = TaskStatus.IN_PROGRESS,
            incomingUpdatedAt = null,
            workingStatus = TaskStatus.IN_PROGRESS,
            workingUpdatedAt = null,
            rejectedCause = null,
            targetType = TargetType.LOAN,
            tags = listOf(),
            score = 7298,
            targetId = null,
            isSchedulePlan = false
        )
    }
}
