/*
 * Requests an upload URL from UploadRepository for one file and returns the repository's Either
 * unchanged, so both failures and a null UrlResponse reach the caller.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.remote.model.response.UrlResponse
import com.elnera.superapppublic.domain.repository.UploadRepository
import kotlinx.coroutines.CoroutineDispatcher

class UploadFileUseCase(
    private val uploadRepository: UploadRepository, dispatcher: CoroutineDispatcher
) : BaseUseCase<UploadFileUseCaseParam, UrlResponse?>(
    dispatcher
) {
    /**
     * The repository takes pathFile before pathName, the reverse of the param's field order.
     */
    override suspend fun execute(param: UploadFileUseCaseParam): Either<SuperAppFailure, UrlResponse?> =
        uploadRepository.requestUploadUrl(
            param.pathFile, param.pathName, param.contentType, param.targetFolder, param.callbackType
        )
}
