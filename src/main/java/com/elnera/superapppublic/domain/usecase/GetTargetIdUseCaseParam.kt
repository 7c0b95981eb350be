/*
 * Parameter holder for GetTargetIdUseCase, carrying only the id passed to getTaskProgress.
 */
package com.elnera.superapppublic.domain.usecase

data class GetTargetIdUseCaseParam(
    val taskId: Int
)
