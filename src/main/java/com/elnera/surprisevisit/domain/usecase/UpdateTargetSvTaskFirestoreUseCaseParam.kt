package com.elnera.surprisevisit.domain.usecase

import com.elnera.common.data.local.enums.TaskType

/**
 * Targets a task by document id and uuid; taskType is saved by name.
 */
data class UpdateTargetSvTaskFirestoreUseCaseParam(
    val documentId: String,
    val visitId: String,
    val taskType: TaskType
)
