/*
 * Input for UpdateUpdatedAtUseCase: a task id and the string it writes for that task.
 */
package com.elnera.document.domain.usecase

data class UpdateUpdatedAtUseCaseParam(
    val taskId: Int,
    val updatedAt: String
)
