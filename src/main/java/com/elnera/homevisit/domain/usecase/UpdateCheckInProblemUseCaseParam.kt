/*
 * Input naming the task, the check-in problem id and its optional text.
 */
package com.elnera.homevisit.domain.usecase

data class UpdateCheckInProblemUseCaseParam(
    val taskId: Int,
    val checkInProblemId: Int,
    val checkInProblem: String?
)
