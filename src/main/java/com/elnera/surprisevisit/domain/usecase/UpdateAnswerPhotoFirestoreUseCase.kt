/*
 * Sets the photo URL of one task stored in a document. It reads the document's task list, replaces
 * the matching task with a copy, and writes the whole list back.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.surprisevisit.domain.repository.SvRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateAnswerPhotoFirestoreUseCase(
    private val repository: SvRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateAnswerPhotoFirestoreUseCaseParam, Unit>(dispatcher) {

    override suspend fun execute(param: UpdateAnswerPhotoFirestoreUseCaseParam): Either<SuperAppFailure, Unit> {

        // A null task list becomes empty, so a missing document ends in the not-found Left.
        val tasks = repository.getTasks(param.documentId).orEmpty().toMutableList()

        // Only the first task whose uuid equals visitId changes; -1 means none matched.
        val taskIndex = tasks.indexOfFirst { it.uuid == param.visitId }

        return if (taskIndex != -1) {
            tasks[taskIndex] = tasks[taskIndex].copy(
                photoUrl = param.photoUrl
            )
            // Sends the full list under the "payload.tasks" path, so untouched tasks are written
            // back as read.
            repository.update(
                documentId = param.documentId,
                payload = mapOf(
                    "payload.tasks" to tasks
                )
            )
            Either.Right(Unit)
        } else Either.Left(SuperAppFailure(message = "Data dengan visitId : ${param.visitId}, tidak ditemukan"))
    }
}
