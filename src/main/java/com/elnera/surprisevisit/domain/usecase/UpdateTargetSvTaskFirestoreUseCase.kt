/*
 * Changes the task type of one task in a Firestore document's task list. It reads the document
 * from the local cache and replaces the task whose uuid equals the visit id with a copy holding
 * the TaskType name. It then writes the full list back under payload.tasks, and a missing uuid
 * skips the write and returns Left.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.surprisevisit.domain.repository.SvRepository
import com.google.firebase.firestore.Source

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Use Case for update task type for Surprise Visit
 */
class UpdateTargetSvTaskFirestoreUseCase(
    private val repository: SvRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateTargetSvTaskFirestoreUseCaseParam, Unit>(dispatcher) {

    @Throws
    override suspend fun execute(param: UpdateTargetSvTaskFirestoreUseCaseParam): Either<SuperAppFailure, Unit> {
        // Source.CACHE reads the locally cached snapshot rather than the server; a null document,
        // payload or task list yields an empty list.
        val taskFirestore = repository.getTaskById(param.documentId, Source.CACHE)?.payload?.tasks.orEmpty().toMutableList()
        val selectedIndex = taskFirestore.indexOfFirst { it.uuid == param.visitId }
        if (selectedIndex != -1) {
            val selected = taskFirestore[selectedIndex]
            taskFirestore[selectedIndex] = selected.copy(
                taskType = param.taskType.name
            )
            repository.update(
                param.documentId,
                mapOf("payload.tasks" to taskFirestore)
            )
            return Either.Right(Unit)
        }
        return Either.Left(
            SuperAppFailure(message = "Data dengan visitId : ${param.visitId}, tidak ditemukan")
        )
    }
}
