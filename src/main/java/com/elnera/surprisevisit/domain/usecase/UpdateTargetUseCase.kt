/*
 * Passes a visit's target details from an UpdateTargetUseCaseParam to the repository's
 * updateVisitAnswer, then returns a successful Either holding null. The repository call's own
 * return value is never read, so the caller learns nothing from it.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("This is deprecated and will be removed soon")
internal class UpdateTargetUseCase(
    private val repository: SurpriseVisitRepository,
    dispatcher: CoroutineDispatcher,
) :
    BaseUseCase<UpdateTargetUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateTargetUseCaseParam): Either<SuperAppFailure, Unit?> {
        with(param) {
            // A null group address is swapped for an empty string before the call, so the
            // repository always gets a non-null address.
            repository.updateVisitAnswer(
                visitId,
                groupId.toLongOrZero(),
                targetName,
                groupAddress ?: ""
            )
        }

        return Either.Right(null)
    }
}
