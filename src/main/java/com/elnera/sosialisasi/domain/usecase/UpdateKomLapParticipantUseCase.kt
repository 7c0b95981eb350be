/*
 * Updates the committee participant count on a cached socialisation task and saves the change. It
 * reads the task from the cache and copies its existing committee info with the new count. The
 * result is wrapped into a fresh payload and a TaskFirestore keyed by the same document id.
 */
package com.elnera.sosialisasi.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasi
import com.elnera.sosialisasi.data.firestore.model.SosialisasiKomLapInfo
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.Source

import kotlinx.coroutines.CoroutineDispatcher

class UpdateKomLapParticipantUseCase(
    private val repositoryV2: SosialisasiRepositoryV2,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateKomLapParticipantUseCaseParam, Any?>(dispatcher) {

    override suspend fun execute(param: UpdateKomLapParticipantUseCaseParam): Either<SuperAppFailure, Any?> {
        // Throws a NullPointerException if no document id was given. Nothing is read or written in
        // that case.
        val documentId = param.documentId!!

        val taskFirestore = repositoryV2.fetchTaskFirestore(documentId, Source.CACHE)

        // Copies the cached komiteLapangInfo and replaces only numberParticipant. Without a cached
        // one, a new info holds just the count.
        val info = taskFirestore?.payload?.komiteLapangInfo?.run {
            copy(numberParticipant = param.komLapParticipant)
        } ?: SosialisasiKomLapInfo(numberParticipant = param.komLapParticipant)

        // The payload built here holds only the committee info.
        val payload = PayloadSosialisasi(komiteLapangInfo = info)

        repositoryV2.saveTask(
            TaskFirestore(documentId = documentId, payload = payload)
        )

        // Returns Right(null) once the task has been saved.
        return Either.Right(null)

    }
}
