/*
 * Writes a task's new start and end times to a task document through TaskRepositoryPublicV2. It
 * builds two maps and chooses one by task type before a single update call. It returns Right(Unit)
 * whatever the update does.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublicV2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateRescheduleTaskFirestoreUseCase(
    private val repository: TaskRepositoryPublicV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateRescheduleTaskFirestoreUseCaseParam, Unit>(dispatcher) {

    override suspend fun execute(param: UpdateRescheduleTaskFirestoreUseCaseParam): Either<SuperAppFailure, Unit> {
        val payloadMap = mapOf(
            "startDateTime" to param.startDateTime,
            "endDateTime" to param.endDateTime
        )
        val payloadUpdateMap = mapOf(
            "payload.updateTask" to payloadMap,
            "status" to TaskStatus.UPDATED
        )
        // For a UK task, only startDateTime and endDateTime are written as top-level keys. For any
        // other type, the times go under the key payload.updateTask and status is set to
        // TaskStatus.UPDATED.
        repository.update(
            param.documentId,
            if (param.taskType != TaskType.UK) payloadUpdateMap else payloadMap
        )
        return Either.Right(Unit)
    }
}
