/*
 * Asks UploadRepository to remove an upload entry by its unique id and retry count, then reports
 * success no matter what that call returns.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.UploadRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateUploadFileUseCase(
    private val repository: UploadRepository, dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateUploadFileUseCaseParam, Unit>(
    dispatcher
) {
    override suspend fun execute(param: UpdateUploadFileUseCaseParam): Either<SuperAppFailure, Unit> {
        // Arguments go retry count first, then unique id, the reverse of the param's field order.
        repository.removeUploadFile(param.retryCount, param.uniqueId)
        return Unit.right()
    }
}
