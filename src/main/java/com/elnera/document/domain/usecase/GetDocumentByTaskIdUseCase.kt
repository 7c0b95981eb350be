/*
 * Fetches a locally stored document by integer task id through DocumentRepository. It wraps the
 * result in Either for callers of BaseUseCase.
 */
package com.elnera.document.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.document.data.local.entities.Document
import com.elnera.document.domain.repository.DocumentRepository
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetDocumentByTaskIdUseCase(
    private val repository: DocumentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetDocumentByTaskIdUseCaseParam, Document?>(dispatcher) {
    override suspend fun execute(param: GetDocumentByTaskIdUseCaseParam): Either<SuperAppFailure, Document?> {
        // Any Exception from the repository becomes Left through toSuperAppFailure. When no
        // document is found, the result is Right(null), not a failure.
        return try {
            val document = repository.getDocument(param.taskId)
            Either.Right(document)
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }


}
