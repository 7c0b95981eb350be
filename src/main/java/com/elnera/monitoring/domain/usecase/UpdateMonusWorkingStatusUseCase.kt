/*
 * Sets a task's status and then writes a note made by dateHelperWrapper.formatEpoch(), both
 * through MonitoringRepository, and reports success as Right(null).
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.monitoring.domain.repository.MonitoringRepository
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("")
class UpdateMonusWorkingStatusUseCase(
    private val repository: MonitoringRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateMonusWorkingStatusUseCase.Param, Unit?>(dispatcher) {
    override suspend fun execute(param: Param): Either<SuperAppFailure, Unit?> {
        return updateWorkingStatus(param)
    }

    protected suspend fun updateWorkingStatus(param: Param): Either<SuperAppFailure, Unit?> {
        // The note text is taken before the status write, and the results of both repository calls
        // are ignored, so Right(null) comes back unless a call throws.
        val notes = dateHelperWrapper.formatEpoch()
        repository.updateTaskStatus(param.taskId, param.status)
        repository.updateTaskNote(param.taskId, notes)

        return Either.Right(null)
    }

    /**
     * Input for this use case: the task to change and its new status.
     */
    data class Param(
        val taskId: Int,
        val status: TaskStatus,
    )
}
