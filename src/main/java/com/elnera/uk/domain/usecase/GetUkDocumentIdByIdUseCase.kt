/*
 * Resolves a task's document id from its id through the repository. execute always returns Right:
 * a missing task gives Right(null) rather than a Left, and execute does not catch repository
 * exceptions.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import kotlinx.coroutines.CoroutineDispatcher

class GetUkDocumentIdByIdUseCase(
    private val repositoryV2: UkRepositoryPublicV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetUkByIdUseCaseParam, String?>(dispatcher) {

    override suspend fun execute(param: GetUkByIdUseCaseParam): Either<SuperAppFailure, String?> {
        val result = repositoryV2.getTaskById(param.id)
        return Either.Right(result?.documentId)
    }
}
