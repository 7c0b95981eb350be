/*
 * Holds the task id that GetDocumentMainInitialUseCase passes to the repository.
 */
package com.elnera.superapppublic.domain.usecase

data class GetDocumentMainInitialUseCaseParam(
    val taskId: Int,
)
