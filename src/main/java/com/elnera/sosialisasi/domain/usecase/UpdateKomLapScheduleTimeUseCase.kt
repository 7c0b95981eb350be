/*
 * Writes a new planned start time into a task's komiteLapangInfo. It follows the same cache-read,
 * copy and save path as the date use case, but it trims the caller's time range text before
 * storing it.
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
class UpdateKomLapScheduleTimeUseCase(
    repositoryV2: SosialisasiRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateKomLapScheduleTimeUseCaseParam, Nothing?>(dispatcher) {

    private val repository: SosialisasiRepositoryV2 = repositoryV2

    /**
     * documentId must be non-null, because the cache read uses !!. If the cached task lacks a
     * payload or committee info, komiteLapangInfo is saved as null.
     */
    override suspend fun execute(param: UpdateKomLapScheduleTimeUseCaseParam): Either<SuperAppFailure, Nothing?> {

        repository.saveTask(
            TaskFirestore<PayloadSosialisasi, JsonObject>(
                param.documentId,
                payload = PayloadSosialisasi(
                    komiteLapangInfo = repository.fetchTaskFirestore(param.documentId!!,
                        Source.CACHE)?.payload?.komiteLapangInfo?.copy(
                        // Only the start of a "start \u2013 end" range is stored
                        scheduleTime = try {
                            // For "09:00 – 11:00" this stores "09:00", while text without the
                            // spaced dash is stored whole.
                            param.komLapTime.split(" \u2013 ")[0]
                        } catch (e: Exception) {
                            ""
                        }
                    )
                )
            )
        )
        // Returns success once saveTask returns, and repository exceptions propagate out of
        // execute.
        return Either.Right(null)
    }

}
