/*
 * Sets one participant's mortality path and death date inside a task. It loads the task's
 * participants, rebuilds the list with that participant's entry changed and all others left as
 * they were, and writes the whole list back under a single field key.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import kotlinx.coroutines.CoroutineDispatcher

class UpdateMortalityDataUseCaseV2(
    private val repository: RepaymentRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateMortalityDataUseCaseV2.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param): Either<SuperAppFailure, Unit> {
        val participants = repository.getParticipantsByTaskId(param.taskId)
        // If the id is not in the list, the call ends with a Left and nothing is written;
        // currentParticipant serves only as this existence check.
        val currentParticipant = participants.firstOrNull { it.participantId == param.participantId } ?: return SuperAppFailure(message = "Participant not found").left()

        val updatedParticipants = participants.map { p ->
            if (p.participantId == param.participantId) {
                p.copy(
                    mortalityPath = param.path,
                    isMortalityUploaded = false,
                    deathDate = param.deathDate
                )
            } else {
                p
            }
        }

        // The full list replaces payload.participants, so every other entry is saved again
        // unchanged.
        repository.setTaskFields(
            param.taskId,
            mapOf("payload.participants" to updatedParticipants)
        )
        return Unit.right()
    }

    data class Param(val taskId: Int, val participantId: Int, val path: String, val deathDate: String)
}
