/*
 * Reads the stored document forms from the repository and returns them as a success value.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.entity.DocumentForm
import com.elnera.superapppublic.domain.repository.DocumentFormRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

class GetDocumentFormUseCase(
    private val repository: DocumentFormRepositoryPublic,

    dispatcher: CoroutineDispatcher

) : BaseUseCaseWithoutParam<List<DocumentForm>?>(dispatcher) {
    /**
     * Wraps the repository result in Right without catching anything, so a null list is still a
     * success and any exception from the repository propagates out of execute.
     */
    override suspend fun execute(): Either<SuperAppFailure, List<DocumentForm>?> = Either.Right(repository.getDocumentForms())
}
