/*
 * Updates a task's schedule and area details through the older repository by passing the param's
 * fields positionally to updateTaskDetails.
 */
package com.elnera.sosialisasi.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.sosialisasi.domain.repository.SosialisasiRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateSosialisasiCreateTaskUseCase(
    private val repository: SosialisasiRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateSosialisasiCreateTaskUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateSosialisasiCreateTaskUseCaseParam): Either<SuperAppFailure, Unit?> {
        // The argument order is task id, schedule date, start time, end time and then area name.
        // This differs from the param's declaration order, so keep it matched to
        // updateTaskDetails' parameter order.
        repository.updateTaskDetails(
            param.taskId,
            param.scheduleDate,
            param.startTime,
            param.endTime,
            param.areaName
        )
        return Either.Right(null)
    }
}
