/*
 * Deletes a task document by its id through the public V2 repository, as a use case that
 * BaseUseCase runs on the given dispatcher.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class DeleteUkFirestoreTaskUseCase(
    private val repositoryV2: UkRepositoryPublicV2,
    dispatcher: CoroutineDispatcher,
) :
    BaseUseCase<String, Any?>(dispatcher) {

    override suspend fun execute(params: String): Either<SuperAppFailure, Any?> {
        repositoryV2.deleteTaskByDocumentId(params)

        // Success with null is returned once the delete call comes back without throwing, and any
        // value that call returns is ignored.
        return Either.Right(null)
    }

}
