/*
 * Writes a new planned date into a task's komiteLapangInfo. The task is read from the local
 * Firestore cache, and its committee info is copied with scheduleDate replaced. It is then saved
 * back in a payload that holds only that info.
 */
package com.elnera.sosialisasi.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasi
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateKomLapScheduleDateUseCase(
    repositoryV2: SosialisasiRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateKomLapScheduleDateUseCaseParam, Nothing?>(dispatcher) {

    private val repository: SosialisasiRepositoryV2 = repositoryV2

    /**
     * documentId must be non-null, because the cache read uses !!. If the cached task, its payload
     * or its committee info is missing, komiteLapangInfo is null in the saved payload.
     */
    override suspend fun execute(param: UpdateKomLapScheduleDateUseCaseParam): Either<SuperAppFailure, Nothing?> {

        // The cached task's committee info is copied with the new planned date
        repository.saveTask(
            TaskFirestore<PayloadSosialisasi, JsonObject>(
                param.documentId,
                payload = PayloadSosialisasi(
                    komiteLapangInfo = repository.fetchTaskFirestore(param.documentId!!,
                        Source.CACHE)?.payload?.komiteLapangInfo?.copy(
                            scheduleDate = param.komLapDate
                        )
                )
            )
        )
        // Success is reported once saveTask returns, and exceptions from the repository are not
        // caught here.
        return Either.Right(null)
    }

}
