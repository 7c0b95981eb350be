/*
 * Removes one visit from the task list stored under a document. It reads the document's tasks,
 * drops the entry whose uuid equals the visit id, and writes the remaining list back to the
 * "payload.tasks" field. If no entry matches, it returns a Left failure and writes nothing.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.surprisevisit.domain.repository.SvRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class DeleteVisitFirestoreUseCase(
    private val repository: SvRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<DeleteVisitFirestoreUseCaseParam, Unit>(dispatcher) {

    override suspend fun execute(param: DeleteVisitFirestoreUseCaseParam): Either<SuperAppFailure, Unit> {
        // A null task list becomes an empty one, so the lookup finds nothing and the Left branch
        // is taken.
        val tasks = repository.getTasks(param.documentId).orEmpty().toMutableList()
        val task = tasks.find { it.uuid == param.visitId }
        return if (task != null) {
            // Only the first entry with a matching uuid is removed, so any later duplicates are
            // written back.
            tasks.remove(task)
            repository.update(
                param.documentId,
                mapOf("payload.tasks" to tasks)
            )
            Either.Right(Unit)
        } else {
            Either.Left(
                SuperAppFailure(
                    message = "Data dengan visitId : ${param.visitId}, tidak ditemukan"
                )
            )
        }
    }
}
