package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.orPendingStatus
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublicV2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

/**
 * The Firestore form of [GetFirestoreTaskUseCase]: reads once the status documents of the
 * officer's rejected or completed repayment tasks, and moves each task document that still
 * stands as SENT to that working status, with a rejection's message as its rejected cause.
 */
class GetRepaymentFirestoreTaskUseCaseV2(
    private val repaymentRepositoryV2: RepaymentRepositoryV2,
    private val taskRepositoryPublicV2: TaskRepositoryPublicV2,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutParam<Unit>(dispatcher) {

    override suspend fun execute(): Either<SuperAppFailure, Unit> =
        repaymentRepositoryV2.observeStatusUpdates().first().map { statuses ->
            statuses.forEach { update ->
                val taskId = update.taskId?.toString() ?: return@forEach
                if (update.status != TaskStatus.REJECT && update.status != TaskStatus.COMPLETED) return@forEach
                val remote = taskRepositoryPublicV2.getTaskById(taskId)
                if (remote?.workingStatus.orPendingStatus() == TaskStatus.SENT) {
                    taskRepositoryPublicV2.update(
                        taskId,
                        mapOf(
                            "workingStatus" to update.status,
                            "rejectedCause" to (update.message ?: ""),
                        )
                    )
                }
            }
        }
}
