/*
 * Suspending lookup of the stored file names for one task id, returned unchanged and always as
 * Right.
 */
package com.elnera.document.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.document.domain.repository.DocumentRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetListDocumentPathUseCase(
    private val repository: DocumentRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<GetListDocumentPathUseCaseParam, @JvmSuppressWildcards List<String>>(
    dispatcher = dispatcher,
) {
    /**
     * Exceptions thrown by getFileNames are not caught here, so they leave execute instead of
     * becoming Left.
     */
    override suspend fun execute(param: GetListDocumentPathUseCaseParam): Either<SuperAppFailure, List<String>> = Either.Right(
        repository.getFileNames(taskId = param.taskId)
    )
}
