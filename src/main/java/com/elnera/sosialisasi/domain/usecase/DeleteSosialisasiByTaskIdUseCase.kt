/*
 * Deletes a task by its Int id through SosialisasiRepository and then returns Right(null). Nothing
 * is caught here, so an exception from deleteTaskById leaves execute instead of becoming a Left.
 */
package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.domain.repository.SosialisasiRepository
import kotlinx.coroutines.CoroutineDispatcher

class DeleteSosialisasiByTaskIdUseCase(
    private val repository: SosialisasiRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<DeleteSosialisasiByTaskIdUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(
        param: DeleteSosialisasiByTaskIdUseCaseParam
    ): Either<SuperAppFailure, Nothing?> {
        repository.deleteTaskById(
            id = param.taskId
        )
        return Either.Right(null)
    }

}
