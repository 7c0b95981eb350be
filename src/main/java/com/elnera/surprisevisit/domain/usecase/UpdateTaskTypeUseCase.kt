/*
 * Sets a visit's task type through the repository's setTaskType and returns a successful Either
 * holding null.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("This is deprecated and will be removed soon")
internal class UpdateTaskTypeUseCase(
    private val repository: SurpriseVisitRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateTaskTypeUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateTaskTypeUseCaseParam): Either<SuperAppFailure, Unit?> {
        with(param) {
            // The result of setTaskType is discarded, so Right(null) is returned whenever this
            // call returns instead of throwing.
            repository.setTaskType(visitId, taskType = taskType)
        }

        return Either.Right(null)
    }
}
