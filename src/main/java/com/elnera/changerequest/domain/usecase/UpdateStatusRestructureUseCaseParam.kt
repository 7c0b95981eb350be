/*
 * Holds the task id, its new status and an optional note.
 */
package com.elnera.changerequest.domain.usecase

import com.elnera.changerequest.helper.ChangeRequestStatus

data class UpdateStatusRestructureUseCaseParam(
    val taskId: Int,
    val status: ChangeRequestStatus,
    val description: String?
)
