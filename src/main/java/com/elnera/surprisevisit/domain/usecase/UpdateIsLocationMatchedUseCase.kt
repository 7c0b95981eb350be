/*
 * Passes a visit id and its location-match flag to the repository's setSynced call and reports
 * success.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("")
class UpdateIsLocationMatchedUseCase(
    private val repository: SurpriseVisitRepository,
    dispatcher: CoroutineDispatcher
): BaseUseCase<UpdateIsLocationMatchedUseCaseParam, Any?>(dispatcher) {

    override suspend fun execute(param: UpdateIsLocationMatchedUseCaseParam): Either<SuperAppFailure, Any?> {
        with(param) {
            // Both values go to setSynced unchanged. Right(null) is returned once it returns, and
            // this method builds no Left itself.
            repository.setSynced(visitId, isLocationMatched)
            return Either.Right(null)
        }

    }

}
