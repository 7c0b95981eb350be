/*
 * Looks up the initial document-main data for one task, identified by the task id in the parameter
 * object, and returns it as a success value.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.model.DocumentMainInitialDomain
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

class GetDocumentMainInitialUseCase(
    private val repository: TaskRepositoryPublic,

    dispatcher: CoroutineDispatcher

) : BaseUseCase<GetDocumentMainInitialUseCaseParam, DocumentMainInitialDomain?>(dispatcher) {
    override suspend fun execute(param: GetDocumentMainInitialUseCaseParam): Either<SuperAppFailure, DocumentMainInitialDomain?> {
        // Always produces Right: a null from the repository means success with no data rather than
        // a failure, and exceptions are not turned into Left here.
        return Either.Right(repository.getDocumentMainInitial(param.taskId))
    }
}
