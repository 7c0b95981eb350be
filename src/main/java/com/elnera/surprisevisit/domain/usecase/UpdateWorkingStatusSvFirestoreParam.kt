/*
 * Names the document and the TaskStatus that UpdateWorkingStatusSvFirestoreUseCase writes.
 */
package com.elnera.surprisevisit.domain.usecase

import com.elnera.common.data.local.enums.TaskStatus

data class UpdateWorkingStatusSvFirestoreParam(
    val documentId: String,
    val status: TaskStatus
)
