/*
 * Writes a task status into one document through SvRepository.update and returns Right(Unit).
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.surprisevisit.domain.repository.SvRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateWorkingStatusSvFirestoreUseCase(
    private val repository: SvRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateWorkingStatusSvFirestoreParam, Unit>(dispatcher) {

    override suspend fun execute(param: UpdateWorkingStatusSvFirestoreParam): Either<SuperAppFailure, Unit> {
        // The payload has a single entry keyed workingStatus, and the TaskStatus is passed as it
        // is. What happens to the document's other fields depends on update.
        repository.update(
            documentId = param.documentId,
            payload = mapOf(
                "workingStatus" to param.status
            )
        )
        // Nothing from update is checked, so Right(Unit) follows any call that returns.
        return Either.Right(Unit)
    }
}
