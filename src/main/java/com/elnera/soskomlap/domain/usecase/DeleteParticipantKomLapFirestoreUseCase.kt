package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.domain.repository.KomLapRepository
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class DeleteParticipantKomLapFirestoreUseCase(
    private val repository: KomLapRepository,
    dispatcher: CoroutineDispatcher
): BaseUseCase<DeleteParticipantKomLapFirestoreUseCaseParam, Void?>(dispatcher) {
    override suspend fun execute(param: DeleteParticipantKomLapFirestoreUseCaseParam): Either<SuperAppFailure, Void?> {
        // Participants are read from the local cache and mapped to domain objects
        val task = repository.getTaskById(param.documentId, Source.CACHE)
            ?: repository.getTaskById(param.documentId, Source.SERVER)
            ?: return Either.Right(null)
        val payload = task
            .payload?.participants
            .orEmpty()
            .map { it.toDomain() }
        // If the task is not cached, it is read from the server; if it cannot be found at all,
        // nothing is written.
        val mutableList = payload.toMutableList()
        // Only the first participant with a matching uuid is removed; any duplicates stay.
        val index = mutableList.indexOfFirst{ it.uuid == param.uuid}
        if (index != -1) {
            mutableList.removeAt(index)
        }
        // The dotted path replaces the whole participants array with the remaining list.
        repository.update(param.documentId, mapOf("payload.participants" to mutableList))
        // Always Right: update does not suspend, so its outcome never reaches this result.
        return Either.Right(null)
    }
}
