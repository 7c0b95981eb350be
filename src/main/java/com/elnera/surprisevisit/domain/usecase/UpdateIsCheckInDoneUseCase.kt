/*
 * Passes a visit id and its check-in flag to the repository's setArchived call and reports
 * success.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("")
class UpdateIsCheckInDoneUseCase(
    private val repository: SurpriseVisitRepository,
    dispatcher: CoroutineDispatcher
): BaseUseCase<UpdateIsCheckInDoneUseCaseParam, Any?>(dispatcher) {

    override suspend fun execute(param: UpdateIsCheckInDoneUseCaseParam): Either<SuperAppFailure, Any?> {
        with(param) {
            // Both values go to setArchived unchanged. Right(null) is returned once it returns,
            // and this method builds no Left itself.
            repository.setArchived(visitId, isCheckInDone)
            return Either.Right(null)
        }

    }

}
