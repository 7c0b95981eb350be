/*
 * Records where the device actually was for a task. The location goes first to
 * TaskRepositoryPublic, together with the flag saying whether it matched, and then to the
 * home-visit repository without the flag. The use case returns Right(null).
 */
package com.elnera.homevisit.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

class UpdateActualLocationHomeVisitTaskUseCase(
    private val repository: HomeVisitRepository,
    private val taskRepositoryPublic: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateActualLocationHomeVisitTaskUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(param: UpdateActualLocationHomeVisitTaskUseCaseParam): Either<SuperAppFailure, Nothing?> {

        // Because of this order, if the public save throws, the home-visit repository is not
        // updated.
        taskRepositoryPublic.saveTaskLocation(param.taskId, param.actualLocation,param.locationMatched)
        repository.updateLocation(param.taskId, param.actualLocation)

        return Either.Right(null)
    }

}
