/*
 * Stores a check-in problem for a visit task by passing the task id, the problem id and the
 * optional problem text to the repository's updateVisitSchedule. The use case returns Right(null),
 * which carries no value.
 */
package com.elnera.homevisit.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateCheckInProblemUseCase(
    private val repository: HomeVisitRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateCheckInProblemUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(param: UpdateCheckInProblemUseCaseParam): Either<SuperAppFailure, Nothing?> {

        // A null checkInProblem is passed on unchanged.
        repository.updateVisitSchedule(param.taskId, param.checkInProblemId, param.checkInProblem)

        return Either.Right(null)
    }

}
