/*
 * Removes upload records that match a string key through the upload repository, then reports
 * success as a Right holding null.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.UploadRepository

import kotlinx.coroutines.CoroutineDispatcher

internal class DeletedUploadFileTaskUseCase (private val repository: UploadRepository,
                                            dispatcher: CoroutineDispatcher
): BaseUseCase<DeletedUploadFileTaskUseCaseParam, Void?>(dispatcher) {
    /**
     * Nothing returned by deleteUploadsByKey is checked, so Right(null) is produced whenever that
     * call completes without throwing.
     */
    override suspend fun execute(param: DeletedUploadFileTaskUseCaseParam): Either<SuperAppFailure, Void?> {
        repository.deleteUploadsByKey(param.uniqueId)
        return Either.Right(null)
    }
}
