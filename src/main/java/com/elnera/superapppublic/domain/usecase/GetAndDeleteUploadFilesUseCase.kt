/*
 * Fetches upload file entities from the upload repository and returns them in a Right, taking no
 * input parameter.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import com.elnera.superapppublic.domain.repository.UploadRepository

import kotlinx.coroutines.CoroutineDispatcher

internal class GetAndDeleteUploadFilesUseCase(
    private val repository: UploadRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutParam<List<UploadFileEntity>>(dispatcher) {
    /**
     * The argument 5 is fixed here, so every call makes the same repository query, and an empty
     * result is still a Right.
     */
    override suspend fun execute(): Either<SuperAppFailure, List<UploadFileEntity>> {
        return Either.Right(repository.getUploadFilesByTask(5))
    }
}
