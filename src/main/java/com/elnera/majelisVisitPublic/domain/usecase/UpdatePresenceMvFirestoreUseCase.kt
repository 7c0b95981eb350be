/*
 * Sets one participant's presence, reason, cash flag and loan amounts inside a Firestore task's
 * payload. It reads the task, takes its document id, finds the participant by id, rebuilds the
 * participant list with only that entry replaced, and writes back just the participants field.
 * Each missing piece ends the call with a Left before any write happens.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryV2
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

/**
 * UseCase untuk update presence participant di Firestore payload.
 */
@Instrumented
class UpdatePresenceMvFirestoreUseCase(
    private val mvRepository: MvRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdatePresenceMvFirestoreUseCaseParam, Unit>(dispatcher) {

    /**
     * Exceptions from the read or the write are caught below and returned as a Left, so callers
     * only ever get an Either.
     */
    override suspend fun execute(param: UpdatePresenceMvFirestoreUseCaseParam): Either<SuperAppFailure, Unit> {
        return try {
            // Get task from Firestore
            val task = mvRepository.getTaskById(param.taskId, Source.DEFAULT)
            if (task == null) {
                return Either.Left(SuperAppFailure(message = "Task not found"))
            }

            val documentId = task.documentId ?: return Either.Left(
                SuperAppFailure(message = "Document ID not found")
            )

            // Update participant presence in payload
            val currentPayload = task.payload
            // A null payload, a null list and an empty list all fail here, which is what lets the
            // non-null assertions below hold.
            if (currentPayload?.participants.isNullOrEmpty()) {
                return Either.Left(SuperAppFailure(message = "Payload not initialized"))
            }

            val participants = currentPayload!!.participants!!
            // Only the first participant with a matching id is changed.
            val participantIndex = participants.indexOfFirst { it.id == param.participantId }
            if (participantIndex == -1) {
                return Either.Left(SuperAppFailure(message = "Participant not found in payload"))
            }

            // Example: with participant ids [5, 7, 9] and participantId 7, index 1 is copied with
            // the new values, while entries 0 and 2 pass through unchanged.
            val updatedParticipants = participants.mapIndexed { index, participant ->
                if (index == participantIndex) {
                    participant.copy(
                        presence = param.presence,
                        reason = param.reason,
                        entrustCash = param.entrustCash,
                        listLoanAmount = param.listLoanAmount?.map { it.toRequest() }
                    )
                } else {
                    participant
                }
            }

            // Update only the participants field
            val updateData = mapOf(
                "payload.participants" to updatedParticipants
            )

            mvRepository.update(documentId, updateData)

            Timber.d("Updated presence for participant ${param.participantId}")
            Either.Right(Unit)
        } catch (e: Exception) {
            Timber.e(e, "Error updating presence in Firestore")
            Either.Left(SuperAppFailure(message = e.message ?: "Unknown error"))
        }
    }
}
