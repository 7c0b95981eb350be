/*
 * Updates a task's status through the repository, then passes a freshly formatted epoch timestamp
 * to updateTaskComment for the same task id, on the dispatcher given to BaseUseCase.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository

import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("")
/**
 * Use Case for updating task assignment status and timestamp
 */
class UpdateSvWorkingStatusUseCase(
    private val repository: SurpriseVisitRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateSvWorkingStatusUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(
        param: UpdateSvWorkingStatusUseCaseParam
    ): Either<SuperAppFailure, Unit?> {
        val timeStamp = dateHelperWrapper.formatEpoch()
        repository.updateTaskStatus(
            param.taskId, param.status
        )
        repository.updateTaskComment(
            param.taskId, timeStamp
        )
        // The results of both repository calls are not inspected, so the caller gets Right(null)
        // once both return.
        return Either.Right(null)
    }
}
