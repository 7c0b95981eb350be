/*
 * Passes a visit id, photo URL and reason to the repository's visit-detail update. It then returns
 * Right(null) without looking at what the repository returns. The class is marked deprecated.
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
class UpdateLivePhotoUseCase constructor(
    private val repository: SurpriseVisitRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateLivePhotoUseCaseParam, Nothing?>(dispatcher) {
    override suspend fun execute(param: UpdateLivePhotoUseCaseParam): Either<SuperAppFailure, Nothing?> {
        // Arguments go in the order id, url, reason, which differs from the field order in the
        // param class.
        repository.updateVisitDetails(
            param.visitId,
            param.url,
            param.reason
        )
        return Either.Right(null)
    }
}
