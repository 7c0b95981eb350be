/*
 * Stamps a task with the moment this use case runs. It saves a task whose payload carries only
 * actualDateTime, which comes from the device clock rather than from the caller. The param
 * therefore supplies just the document id.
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
import org.threeten.bp.OffsetDateTime

@Instrumented
class UpdateSosialisasiActualDateTimeUseCase(
    repositoryV2: SosialisasiRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateSosialisasiActualDateTimeUseCaseParam, Nothing?>(dispatcher) {

    private val repository: SosialisasiRepositoryV2 = repositoryV2

    override suspend fun execute(param: UpdateSosialisasiActualDateTimeUseCaseParam): Either<SuperAppFailure, Nothing?> {

        repository.saveTask(
            TaskFirestore<PayloadSosialisasi, JsonObject>(
                param.documentId,
                payload = PayloadSosialisasi(
                    actualDateTime = OffsetDateTime.now().toString()
                )
            )
        )
        return Either.Right(null)
    }

}
