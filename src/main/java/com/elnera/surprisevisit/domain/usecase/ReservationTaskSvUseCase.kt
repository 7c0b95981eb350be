/*
 * Marks a surprise-visit task as in progress by inserting a new entity with IN_PROGRESS status and
 * a formatted epoch timestamp. If the insert reports no new row, it updates the existing task's
 * status instead and passes the same timestamp to updateTaskComment. Both paths return
 * Right(null).
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitEntity
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("Deprecated")
class ReservationTaskSvUseCase(
    private val repository: SurpriseVisitRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<ReservationTaskSvUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(param: ReservationTaskSvUseCaseParam): Either<SuperAppFailure, Nothing?> {
        // Computed once so the inserted row and the fallback update carry the same timestamp.
        val timestamp = dateHelperWrapper.formatEpoch()
        val data = SurpriseVisitEntity(
            taskId = param.taskId,
            workingStatus = TaskStatus.IN_PROGRESS,
            workingUpdatedAt = timestamp
        )
        val result = repository.insertVisit(data)

        // Only a positive insert result counts as a new row; zero or a negative value sends the
        // call to the update path.
        if (result > 0) {
            return Either.Right(
                null
            )
        } else {
            // the task already exists, so update its status and timestamp instead
            repository.updateTaskStatus(
                param.taskId,
                TaskStatus.IN_PROGRESS
            )
            // The timestamp is passed as the comment argument, so the comment field is where the
            // fallback records when work started.
            repository.updateTaskComment(
                param.taskId,
                comment = timestamp
            )
            return Either.Right(
                null
            )
        }
    }

}
