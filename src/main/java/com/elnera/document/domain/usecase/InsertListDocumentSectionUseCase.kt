/*
 * Hands a whole list of document sections to the repository's saveSections in one call and reports
 * completion as Right(null); execute delegates to insertDocumentSections.
 */
package com.elnera.document.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.document.domain.repository.DocumentRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class InsertListDocumentSectionUseCase(
    private val repository: DocumentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<InsertListDocumentSectionUseCaseParam, Nothing?>(dispatcher) {

    protected suspend fun insertDocumentSections(param: InsertListDocumentSectionUseCaseParam)
            : Either<SuperAppFailure, Nothing?> {
        // The list goes through unchanged, so an empty list still reaches saveSections, and errors
        // propagate rather than becoming a Left.
        repository.saveSections(param.list)
        return Either.Right(null)
    }

    override suspend fun execute(param: InsertListDocumentSectionUseCaseParam): Either<SuperAppFailure, Nothing?> =
        insertDocumentSections(param)

}
