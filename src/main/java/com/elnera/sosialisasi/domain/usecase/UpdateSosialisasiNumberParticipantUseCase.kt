/*
 * Saves a participant count into the Firestore task document named by the parameter. It wraps the
 * count in a PayloadSosialisasi that sets only that field, calls the repository's saveTask once,
 * and then reports success.
 */
package com.elnera.sosialisasi.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasi
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateSosialisasiNumberParticipantUseCase(
    private val repository: SosialisasiRepositoryV2,
    dispatcher : CoroutineDispatcher
):BaseUseCase<UpdateSosialisasiNumberParticipantUseCaseParam, Unit?>(dispatcher) {
    override suspend fun execute(param: UpdateSosialisasiNumberParticipantUseCaseParam): Either<SuperAppFailure, Unit?> {
        // Every other PayloadSosialisasi field keeps its constructor default, so only
        // numberParticipant carries data from this call.
        repository.saveTask(
            TaskFirestore<PayloadSosialisasi, JsonObject>(
                documentId = param.documentId,
                payload = PayloadSosialisasi(
                    numberParticipant = param.numberParticipant
                )
            )
        )
        // Only Right(null) is built here. A failing save is not turned into a Left, and the result
        // of saveTask is not inspected.
        return Either.Right(null)
    }
}
