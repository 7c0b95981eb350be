/*
 * Saves location data for a visit through the repository and returns Right(null) whatever the save
 * call yields. Like the live photo use case, it is marked deprecated.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("Tidak perlu insert ke firestore dihapus saja")
@Instrumented
class UpdateLocationUseCase  (
    private val repository: SurpriseVisitRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateLocationUseCaseParam, Nothing?>(dispatcher) {
    override suspend fun execute(param: UpdateLocationUseCaseParam): Either<SuperAppFailure, Nothing?> {
        repository.saveLocation(
            param.visitId,
            param.isLocation
        )
        // This method never produces a Left, so callers get Right(null) once saveLocation returns.
        return Either.Right(null)
    }
}
