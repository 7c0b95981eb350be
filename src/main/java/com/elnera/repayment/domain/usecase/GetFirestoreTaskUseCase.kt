package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

/**
 * Reads once the status documents of the officer's repayment tasks that the back office rejected
 * or completed, and carries each to the local task table: the status, a rejection's message as
 * the remark, and the task's local repayment rows cleared.
 */
class GetFirestoreTaskUseCase(
    private val repaymentRepository: RepaymentRepository,
    private val repaymentRepositoryV2: RepaymentRepositoryV2,
    private val taskRepositoryPublic: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutParam<Unit>(dispatcher) {

    override suspend fun execute(): Either<SuperAppFailure, Unit> =
        repaymentRepositoryV2.observeStatusUpdates().first().map { statuses ->
            statuses.forEach { update ->
                val taskId = update.taskId ?: return@forEach
                when (update.status) {
                    TaskStatus.REJECT -> {
                        taskRepositoryPublic.updateTaskStatus(taskId, TaskStatus.REJECT)
                        taskRepositoryPublic.updateTaskRemark(taskId, update.message)
                    }
                    TaskStatus.COMPLETED -> taskRepositoryPublic.updateTaskStatus(taskId, TaskStatus.COMPLETED)
                    else -> return@forEach
                }
                repaymentRepository.getRepaymentIds(taskId).forEach { repaymentRepository.deleteRepayment(it) }
                repaymentRepository.deleteParticipants(taskId)
            }
        }
}
