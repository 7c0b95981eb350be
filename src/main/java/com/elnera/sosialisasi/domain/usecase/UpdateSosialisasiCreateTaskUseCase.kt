package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.sosialisasi.domain.repository.SosialisasiRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateSosialisasiCreateTaskUseCase(
    private val repository: SosialisasiRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateSosialisasiCreateTaskUseCaseParam, Unit?>(dispatcher) {

    /**
     * Passes the fields to the repository as given, with no parsing or checks. It returns
     * Right(null) once updateTaskDetails returns.
     */
    override suspend fun execute(param: UpdateSosialisasiCreateTaskUseCaseParam): Either<Throwable, Unit?> {
        repository.updateTaskDetails(
            taskId = param.taskId,
            areaName = param.areaName,
            scheduleDate = param.scheduleDate,
            startTime = param.startTime,
            endTime = param.endTime
        )
        return Either.Right(null)
    }
}
