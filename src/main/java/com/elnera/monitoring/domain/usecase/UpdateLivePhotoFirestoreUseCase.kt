/*
 * Writes a client selfie value into a document through MonitoringRepositoryV2.update, keyed by
 * document id, then reports success with Right(null).
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.monitoring.domain.repository.MonitoringRepositoryV2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateLivePhotoFirestoreUseCase(
    private val repositoryV2: MonitoringRepositoryV2,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateLivePhotoFirestoreUseCaseParam, Unit?>(dispatcher) {
    override suspend fun execute(param: UpdateLivePhotoFirestoreUseCaseParam): Either<SuperAppFailure, Unit?> {
        // A single-entry map, so photoClientSelfie is the only value handed to update, under the
        // dotted key shown, and a thrown error escapes execute.
        val map = mapOf(
            "payload.raw.photo_client_selfie" to param.photoClientSelfie
        )
        repositoryV2.update(param.documentId, map )
        return Either.Right(null)
    }
}
