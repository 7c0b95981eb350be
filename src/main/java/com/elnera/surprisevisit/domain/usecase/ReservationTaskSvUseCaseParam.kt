/*
 * Carries the id of the task that ReservationTaskSvUseCase marks as in progress.
 */
package com.elnera.surprisevisit.domain.usecase

@Deprecated("Deprecated")
data class ReservationTaskSvUseCaseParam(
    val taskId: Int
)
