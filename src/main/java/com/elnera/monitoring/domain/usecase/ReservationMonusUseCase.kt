/*
 * Marks a task as in progress locally. It builds an entity with the task id, the IN_PROGRESS
 * status and the current formatted time. It tries an insert first and calls saveMonus when the
 * insert result is zero or negative.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.monitoring.data.local.entity.MonusEntity
import com.elnera.monitoring.domain.repository.MonitoringRepository
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("Use ReservationMonusUseCaseV2 instead")
class ReservationMonusUseCase(
    private val repository: MonitoringRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, Nothing?>(dispatcher) {

    override suspend fun execute(param: Int): Either<SuperAppFailure, Nothing?> {
        val now = dateHelperWrapper.formatEpoch()
        val monus = MonusEntity(
            taskId = param,
            status = TaskStatus.IN_PROGRESS,
            updatedAt = now
        )
        val result = repository.insertMonusEntity(monus)
        // A result of zero or less means the insert stored no row, so saveMonus writes the same
        // entity instead.
        if (result <= 0) {
            repository.saveMonus(monus)
        }
        return Either.Right(null)
    }
}
