/*
 * Reschedules a monitoring task by passing the task id and reschedule request to
 * MonitoringRepository.rescheduleTask and returning its Either unchanged.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.monitoring.domain.repository.MonitoringRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateMonitoringScheduleUseCase(
    private val repository: MonitoringRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateMonitoringScheduleUseCaseParam, BaseDomain<Unit>>(dispatcher) {
    override suspend fun execute(taskParams: UpdateMonitoringScheduleUseCaseParam): Either<SuperAppFailure, BaseDomain<Unit>> {
        // Calls the typed helper below.
        return reschedule(taskParams)
    }

    /**
     * The repository's failure or BaseDomain result is returned as is, with no mapping or checks
     * here.
     */
    protected suspend fun reschedule(param: UpdateMonitoringScheduleUseCaseParam): Either<SuperAppFailure, BaseDomain<Unit>> {
        return repository.rescheduleTask(param.taskId, param.request)
    }
}
