/*
 * Marks a stored task as in progress. It copies the task's participants into a working record
 * stamped with the current time.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.data.local.entity.MvParticipantWorking
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskWorking
import com.elnera.majelisVisitPublic.data.repository.MvRepository
import kotlinx.coroutines.CoroutineDispatcher

class ReservationTaskMvUseCase(
    private val repository: MvRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Int, Any?>(dispatcher) {

    override suspend fun execute(taskId: Int): Either<SuperAppFailure, Any?> {
        // The timestamp is taken before the lookup, even though it goes unused when the task is
        // missing.
        val nowString = dateHelperWrapper.formatEpoch()
        // An unknown task id returns Right(null) and saves nothing.
        val taskWithParticipants = repository.getTaskWithParticipants(taskId) ?: return Either.Right(null)

        // Only the ids, borrower id and customer number are carried over to each working
        // participant.
        val participantWorking = taskWithParticipants.participants.map {
            MvParticipantWorking(it.id, it.taskId, it.borrowerId, it.customerNumber)
        }

        repository.saveTaskWorking(
            MvTaskWorking(
                id = taskWithParticipants.task.id,
                workingStatus = TaskStatus.IN_PROGRESS,
                workingUpdatedAt = nowString,
                participants = participantWorking
            )
        )
        // The result is always null, so callers can only tell success from failure.
        return Either.Right(null)
    }
}
