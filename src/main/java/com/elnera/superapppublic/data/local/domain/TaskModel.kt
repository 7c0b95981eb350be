/*
 * Holds one task record whose fields are all nullable, and converts it into a TaskView for the
 * domain layer. The conversion replaces null strings with empty ones through orEmpty, passes
 * numeric ids and score through toIntOrZero, and defaults a missing type to TaskType.UK. Status
 * comes from finalStatus, which gives TaskStatusHelper both status and timestamp pairs, with a
 * missing incoming status first mapped by orPendingStatus.
 */
package com.elnera.superapppublic.data.local.domain

import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.orPendingStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.TaskStatusHelper
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.elnera.superapppublic.domain.model.TaskView

/**
 * Not every default is null: participantsCount starts at 1 and isCashless at true, so a bare
 * TaskModel() carries those two values.
 */
data class TaskModel(
    val documentId: String? = null,
    val taskId: Int? = null,
    val targetId: Int? = null,
    val type: TaskType? = null,
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val title: String? = null,
    val incomingStatus: TaskStatus? = null,
    val incomingUpdatedAt: String? = null,
    val workingStatus: TaskStatus? = null,
    val workingUpdatedAt: String? = null,
    val rejectedCause: String? = null,
    val targetType: TargetType? = null,
    val majelisName: String? = null,
    val expiryDateTime: String? = null,
    val participantsCount: Int? = 1,
    val isCashless: Boolean? = true,
    val branchName: String? = null,
    val branchId: Int? = null,
    val tags: List<TaskTag>? = null,
    val score: Int? = null,
    val isSchedulePlan: Boolean? = null,
) {

    // Reconciles the locally worked status with the incoming one by their update times.
    val finalStatus: TaskStatus
        get() = TaskStatusHelper.resolveStatus(
            workingStatus,
            workingUpdatedAt,
            incomingStatus.orPendingStatus(),
            incomingUpdatedAt
        )

    companion object {
        val dummy = TaskModel()
        // Builds three copies of the default instance that differ only by taskId, which runs 1, 2
        // and 3.
        val dummies = (1..3).map { dummy.copy(taskId = it) }

        fun TaskModel.toDomain(): TaskView {
            val taskModel = this
            // A null tag list stays null, while each present tag is wrapped in TaskTagWithMeta;
            // the nullable fields such as rejectedCause, targetType and isSchedulePlan are copied
            // through unchanged.
            return TaskView(
                taskId = taskModel.taskId.toIntOrZero(),
                type = taskModel.type ?: TaskType.UK,
                startDateTime = taskModel.startDateTime.orEmpty(),
                endDateTime = taskModel.endDateTime.orEmpty(),
                title = taskModel.title.orEmpty(),
                status = taskModel.finalStatus,
                targetId = taskModel.targetId.toIntOrZero(),
                rejectedCause = taskModel.rejectedCause,
                targetType = taskModel.targetType,
                majelisName = taskModel.majelisName,
                expiryDateTime = taskModel.expiryDateTime,
                participantsCount = taskModel.participantsCount,
                isCashless = taskModel.isCashless,
                branchName = taskModel.branchName.orEmpty(),
                branchId = taskModel.branchId.toIntOrZero(),
                tags = taskModel.tags?.map { tag -> TaskTagWithMeta(tag) },
                score = taskModel.score.toIntOrZero(),
                documentId = taskModel.documentId.orEmpty(),
                isSchedulePlan = taskModel.isSchedulePlan
            )
        }
    }
}
