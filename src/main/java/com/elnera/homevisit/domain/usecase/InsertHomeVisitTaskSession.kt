/*
 * Forwards a task id and a schedule flag to the repository's visit-status update, then reports
 * success.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import kotlinx.coroutines.CoroutineDispatcher

class InsertHomeVisitTaskSession(
    private val repository: HomeVisitRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<InsertHomeVisitTaskSession.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param): Either<SuperAppFailure, Unit> {
        // Nothing in this method catches errors from this call, so a thrown exception skips the
        // Right result and propagates to the caller.
        repository.updateVisitStatus(param.taskId, param.isSchedule)
        return Either.Right(Unit)
    }

    data class Param(
        val taskId: Int,
        val isSchedule: Boolean,
    )
}
