/*
 * Adds a participant to a task document's participant list or replaces an existing entry, chosen
 * by whether the incoming participant has a uuid. For a replacement, execute asks
 * getUpdatedParticipants to read the stored task, swap the entry with the same uuid and return the
 * full list. Either branch ends in one update of the nested field payload.participants.
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.soskomlap.domain.model.ParticipantKomLap
import com.elnera.soskomlap.domain.repository.KomLapRepository
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpsertParticipantKomLapUseCase(
    private val repository: KomLapRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpsertParticipantKomLapUseCaseParam, Any?>(dispatcher) {

    private suspend fun getUpdatedParticipants(
        documentId: String,
        newParticipant: ParticipantKomLap
    ): List<ParticipantKomLap>? {
        // A missing task yields null here, and execute then returns without writing anything.
        val currentTask = repository.getTaskById(
            documentId = documentId,
            source = Source.DEFAULT
        ) ?: return null
        val currentPayload = currentTask.payload
        val currentParticipants = currentPayload?.participants.orEmpty()
        // Entries are read from the server, or from the cache when it cannot be reached; a task
        // found in neither gives null, and nothing is written.
        val currentParticipantsDomain = currentParticipants.map { it.toDomain() }.toMutableList()
        // Matching is by uuid alone; when no stored entry matches, the list comes back unchanged
        // and the incoming participant is not appended.
        val existingParticipantIndex = currentParticipantsDomain.indexOfFirst { it.uuid == newParticipant.uuid }
        if (existingParticipantIndex != -1) {
            currentParticipantsDomain[existingParticipantIndex] = newParticipant
        }
        return currentParticipantsDomain
    }

    override suspend fun execute(params: UpsertParticipantKomLapUseCaseParam): Either<SuperAppFailure, Any?> {
        val documentId = params.documentId
        val newParticipant = params.participant
        val data: Map<String, Any?>
        // A participant without uuid is new: give it one and add it to the array;
        // otherwise replace its entry in the stored list.
        if (newParticipant.uuid.isEmpty()) {
            // A fresh random uuid makes the element differ from every stored one, so arrayUnion
            // appends it rather than skipping it as an equal element.
            val newId = UUID.randomUUID().toString()
            data = mapOf(
                "payload.participants" to FieldValue.arrayUnion(newParticipant.copy(uuid = newId))
            )
        } else {
            val updatedParticipants = getUpdatedParticipants(
                documentId = documentId,
                newParticipant = newParticipant
            ) ?: return Either.Right(null)
            // The whole list replaces the field, and the read above and this write are separate
            // calls.
            data = mapOf(
                "payload.participants" to updatedParticipants
            )
        }

        repository.update(
            documentId = documentId,
            data = data
        )
        // Every path that completes returns Right(null), whether or not a write took place.
        return Either.Right(null)
    }
}
