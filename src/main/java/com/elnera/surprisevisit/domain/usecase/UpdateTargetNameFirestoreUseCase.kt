/*
 * Reads a Firestore document's task list through SvRepository and finds the task whose uuid equals
 * the visit id. It replaces that task with a copy carrying the new target name, group id, group
 * address and location, then writes the whole list back under payload.tasks. When no uuid matches,
 * nothing is written and a Left failure is returned.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.surprisevisit.domain.repository.SvRepository

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Use Case for update target name for [TaskSvModel]
 */
class UpdateTargetNameFirestoreUseCase(
    private val repository: SvRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateTargetNameFirestoreUseCaseParam, Unit>(dispatcher) {

    @Throws
    override suspend fun execute(param: UpdateTargetNameFirestoreUseCaseParam): Either<SuperAppFailure, Unit> {
        // A null task list becomes an empty mutable list, so the lookup finds nothing and ends in
        // Left.
        val taskFirestore = repository.getTasks(param.documentId).orEmpty().toMutableList()

        val selectedIndex = taskFirestore.indexOfFirst { it.uuid == param.visitId }

        if (selectedIndex != -1) {
            val selected = taskFirestore[selectedIndex]
            // All four fields are set, so a null parameter clears the stored value.
            taskFirestore[selectedIndex] = selected.copy(
                targetName = param.targetName,
                groupId = param.groupId,
                groupAddress = param.groupAddress,
                location = param.location
            )

            repository.update(
                documentId = param.documentId,
                payload = mapOf("payload.tasks" to taskFirestore),
            )

            return Either.Right(Unit)
        }
        return Either.Left(
            SuperAppFailure(message = "Data dengan visitId : ${param.visitId}, tidak ditemukan")
        )

    }
}
