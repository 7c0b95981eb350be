/*
 * Saves a task whose payload carries only the caller's actualLocation, keyed by the param's
 * document id. Unlike the schedule use cases, it does not read the cached task first. The document
 * id is passed through without a null check.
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
class UpdateSosialisasiActualLocationUseCase(
    repositoryV2: SosialisasiRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateSosialisasiActualLocationUseCaseParam, Nothing?>(dispatcher) {

    private val repository: SosialisasiRepositoryV2 = repositoryV2

    override suspend fun execute(param: UpdateSosialisasiActualLocationUseCaseParam): Either<SuperAppFailure, Nothing?> {

        repository.saveTask(
            TaskFirestore<PayloadSosialisasi, JsonObject>(
                param.documentId,
                payload = PayloadSosialisasi(actualLocation = param.actualLocation)
            )
        )
        // Returns success once saveTask returns, and repository exceptions are not caught here.
        return Either.Right(null)
    }

}
