/*
 * Passes one document to the repository's updateDocument and reports completion as Right(null);
 * execute simply delegates to insertDocument.
 */
package com.elnera.document.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.document.domain.repository.DocumentRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class InsertDocumentUseCase(
    private val repository: DocumentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<InsertDocumentUseCaseParam, Nothing?>(dispatcher) {

    protected suspend fun insertDocument(param: InsertDocumentUseCaseParam)
            : Either<SuperAppFailure, Nothing?> {
        // Any exception from updateDocument propagates, and this method never builds a Left.
        repository.updateDocument(param.document)
        // Nothing? admits only null, so the result signals completion and carries no data.
        return Either.Right(null)
    }

    override suspend fun execute(param: InsertDocumentUseCaseParam): Either<SuperAppFailure, Nothing?> =
        insertDocument(param)

}
