/*
 * Stores a task's file-uploaded flag by passing the task id and isFileUploaded to the repository's
 * setPinned, then reports success.
 */
package com.elnera.document.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.document.domain.repository.DocumentRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateIsFileUploadedUseCase(
    private val repository: DocumentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateIsFileUploadedUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateIsFileUploadedUseCaseParam): Either<Nothing, Unit?> {
        repository.setPinned(
            param.taskId,
            param.isFileUploaded
        )
        // Always Right(null), and no Left is ever returned.
        return Either.Right(null)
    }

}
