/*
 * Saves a photo path into the Firestore task document named by the parameter. It builds a
 * PayloadSosialisasi that sets only photoPath, calls the repository's saveTask once, and then
 * reports success.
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
class UpdateSosialisasiPhotoPathUseCase(
    private val repository: SosialisasiRepositoryV2,
    dispatcher: CoroutineDispatcher
):BaseUseCase<UpdateSosialisasiPhotoPathUseCaseParam, Unit?>(dispatcher) {
    override suspend fun execute(param: UpdateSosialisasiPhotoPathUseCaseParam): Either<SuperAppFailure, Unit?> {
        // The payload's other fields stay at their defaults, so this call supplies nothing but the
        // path.
        repository.saveTask(
            TaskFirestore<PayloadSosialisasi, JsonObject>(
                documentId = param.documentId,
                payload = PayloadSosialisasi(
                    photoPath = param.photoPath
                )
            )
        )
        // Only Right(null) is built here. A failing save does not become a Left.
        return Either.Right(null)
    }
}
