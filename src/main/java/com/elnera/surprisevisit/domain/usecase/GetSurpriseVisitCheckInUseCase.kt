/*
 * Gives a flow of check-in records for one visit, taken from the repository without suspending.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.surprisevisit.domain.model.SurpriseVisitCheckIn
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

@Deprecated("")
class GetSurpriseVisitCheckInUseCase(
    private val repository: SurpriseVisitRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutSuspend<GetSurpriseVisitCheckInUseCaseParam, Flow<SurpriseVisitCheckIn>>(dispatcher) {
    override fun execute(param: GetSurpriseVisitCheckInUseCaseParam): Either<SuperAppFailure, Flow<SurpriseVisitCheckIn>> {
        // filterNotNull drops null emissions, so collectors only ever receive actual check-ins.
        // The flow is wrapped as Right at once, so this step never yields a Left.
        return repository.observeCheckIn(param.visitId).filterNotNull().right()
    }
}
