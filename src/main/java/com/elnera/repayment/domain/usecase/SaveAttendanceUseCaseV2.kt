/*
 * Updates one participant's attendance inside a task by reading the task's participant list,
 * swapping that participant's entry for a modified copy and writing the whole list back as the
 * "payload.participants" field. The read must come before setTaskFields, because the write
 * replaces the entire list rather than patching a single entry.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Caso de uso que persiste la asistencia / motivo de inasistencia de una
 * participante en el task.
 */
class SaveAttendanceUseCaseV2(
    private val repository: RepaymentRepositoryV2,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<SaveAttendanceUseCaseV2.Param, Unit>(dispatcher) {

    data class Param(
        val taskId: Int,
        val participantId: Int,
        val isPresence: Boolean,
        val absenceCause: String,
        val paymentLocation: String,
    )

    override suspend fun execute(param: Param): Either<SuperAppFailure, Unit> {
        val participants = repository.getParticipantsByTaskId(param.taskId)
        val index = participants.indexOfFirst { it.participantId == param.participantId }
        if (index == -1) {
            // An unknown participant id returns Left, and nothing is written to the task.
            return SuperAppFailure(message = "Participant not found").left()
        }
        /**
         * Every entry whose id matches is replaced, so duplicate ids would all get the new values;
         * all other entries pass through unchanged and in order.
         */
        val updated = participants.map { participant ->
            if (participant.participantId == param.participantId) {
                // The same flag goes into both presence and isPresence, so the two fields agree on
                // the copy.
                participant.copy(
                    presence = param.isPresence,
                    causeOfAbsence = param.absenceCause,
                    paymentLocation = param.paymentLocation,
                    isPresence = param.isPresence,
                )
            } else {
                participant
            }
        }

        repository.setTaskFields(
            taskId = param.taskId,
            fields = mapOf("payload.participants" to updated),
        )
        return Unit.right()
    }
}
