/*
 * Holds the fields needed to show one task and converts them into the shared TaskView through
 * toTaskView. Only documentId is a var, so it can be set after construction. Most optional fields
 * default to null, but participantsCount defaults to 1.
 */
package com.elnera.majelisVisitPublic.domain.model

import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.elnera.superapppublic.domain.model.TaskView

data class MvTaskViewDomain(
    var documentId: String = "",
    val taskId: Int,
    val type: TaskType?,
    val startDateTime: String,
    val endDateTime: String,
    val title: String? = null,
    val status: TaskStatus,
    val targetId: Int? = null,
    val targetType: TargetType? = null,
    val participantsCount: Int? = 1,
    val rejectedCause: String? = null,
    val tags: List<TaskTag>? = null,
    val score: Int? = null,
) {
    /**
     * A null title becomes an empty string and each tag is wrapped in TaskTagWithMeta. A null tags
     * list stays null rather than becoming an empty list, and participantsCount passes through
     * unchanged.
     */
    fun toTaskView(): TaskView {
        return TaskView(
            documentId = documentId,
            taskId = taskId,
            type = type,
            startDateTime = startDateTime,
            endDateTime = endDateTime,
            title = title ?: "",
            status = status,
            targetId = targetId,
            rejectedCause = rejectedCause,
            targetType = targetType,
            participantsCount = participantsCount,
            tags = tags?.map { TaskTagWithMeta(it) },
            score = score,
        )
    }
}
