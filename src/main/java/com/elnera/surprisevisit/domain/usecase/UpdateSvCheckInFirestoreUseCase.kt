/*
 * Records check-in progress on one task in a document. It loads that document's task list,
 * replaces the matching task with a copy that carries the new check-in fields, and writes the
 * whole list back. If no task matches, it returns a failure.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.surprisevisit.domain.repository.SvRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateSvCheckInFirestoreUseCase constructor(
    private val repository: SvRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateSvCheckInFirestoreUseCaseParam, Unit>(dispatcher) {

    override suspend fun execute(param: UpdateSvCheckInFirestoreUseCaseParam): Either<SuperAppFailure, Unit> {
        // A null task list becomes empty, so it yields index -1 and takes the failure branch.
        val tasks = repository.getTasks(param.documentId).orEmpty().toMutableList()
        // Only the first task with a matching uuid is updated. With tasks [A, B] where B matches,
        // index is 1 and only B is replaced.
        val index = tasks.indexOfFirst { it.uuid == param.visitId }

        if (index != -1) {
            val updatedTask = tasks[index].copy(
                isCheckInDone = param.isCheckInDone,
                location = param.location,
                reason = param.reason,
                isLocationMatched = param.isLocationMatched
            )
            tasks[index] = updatedTask

            repository.update(param.documentId, mapOf("payload.tasks" to tasks))
            return Either.Right(Unit)
        } else {
            return Either.Left(SuperAppFailure(
                message = "Data dengan visitId : ${param.visitId}, tidak ditemukan"
            ))
        }
    }
}
