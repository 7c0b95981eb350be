/*
 * Use case that creates a home-visit task by passing the request straight to
 * HomeVisitRepository.createTask.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.data.remote.model.CreateTaskRequest
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.superapppublic.data.local.entity.Task
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher goes to BaseUseCase, which decides where execute runs.
 */
class CreateTaskHomeVisitUseCase(
    private val repository: HomeVisitRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<CreateTaskRequest, Task>(dispatcher) {
    /**
     * The repository's Either is returned untouched, so a failure reaches the caller as Left.
     */
    override suspend fun execute(request: CreateTaskRequest): Either<SuperAppFailure, Task> {
        return repository.createTask(request)
    }
}
