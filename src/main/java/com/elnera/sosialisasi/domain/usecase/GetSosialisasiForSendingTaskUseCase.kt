/*
 * Fetches a task's sosialisasi record with its pic info from the repository and wraps it in an
 * Either. The dispatcher is only handed to BaseUseCase, and execute adds no checks or mapping of
 * its own.
 */
package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.data.local.entities.SosialisasiWithPicInfo
import com.elnera.sosialisasi.domain.repository.SosialisasiRepository
import kotlinx.coroutines.CoroutineDispatcher

class GetSosialisasiForSendingTaskUseCase(
    private val repository: SosialisasiRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetSosialisasiForSendingTaskUseCaseParam, SosialisasiWithPicInfo?>(dispatcher) {
    override suspend fun execute(param: GetSosialisasiForSendingTaskUseCaseParam): Either<SuperAppFailure, SosialisasiWithPicInfo?> {
        val result = repository.getSosialisasiWithPicInfo(param.taskId)
        // A null result is still wrapped as Right, so callers must check for null rather than for
        // a Left.
        return Either.Right(result)
    }
}
