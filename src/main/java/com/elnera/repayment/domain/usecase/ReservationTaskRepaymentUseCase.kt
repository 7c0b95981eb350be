/*
 * Marks a repayment task as in progress in the local store and keeps its participant and repayment
 * rows in step with the task's delegation ids. One epoch value serves as both the update time and
 * the repayment code. The entity is inserted first, then participants are added, then stale
 * repayments are deleted. If the insert reports no new row, status and code are written to the
 * existing task instead. The method always returns Right(null), so failures from repository calls
 * are not turned into SuperAppFailure here.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.data.local.entity.RepaymentEntity
import com.elnera.repayment.data.local.entity.RepaymentParticipantEntity
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class ReservationTaskRepaymentUseCase(
    private val repaymentRepository: RepaymentRepository,
    private val userRepository: UserRepositoryPublic,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Int, Nothing?>(dispatcher) {

    override suspend fun execute(repaymentId: Int): Either<SuperAppFailure, Nothing?> {
        val repaymentCode = dateHelperWrapper.formatEpoch()

        val repaymentEntity = RepaymentEntity(
            taskId = repaymentId,
            workingStatus = TaskStatus.IN_PROGRESS,
            updatedAt = repaymentCode,
        )

        // A result of zero or below is treated as "no row inserted" by the check at the end.
        val result = repaymentRepository.insertRepayment(repaymentEntity)

        // Insert a participant for each delegation id
        val delegationIds = repaymentRepository.getDelegationIds(repaymentId)
        // Null delegation ids count as empty, so no participants are added and every current
        // repayment id is deleted.
        delegationIds.orEmpty().forEach { parentId ->
            repaymentRepository.insertParticipant(
                RepaymentParticipantEntity(
                    id = parentId,
                    taskId = repaymentId,
                ),
            )
        }

        // Delete repayments that are not among the delegation ids
        val currentRepaymentIds = repaymentRepository.getRepaymentIds(repaymentId)
        // For example, current ids [1, 2, 3] and delegation ids [2, 3] delete only 1.
        val repaymentsToDelete = currentRepaymentIds.minus(delegationIds.orEmpty().toSet())
        repaymentsToDelete.forEach { id ->
            repaymentRepository.deleteRepayment(id)
        }

        // No new row inserted: set the status and code on the existing task
        if (result <= 0) {
            // These updates run only after the participant and deletion steps have finished.
            repaymentRepository.updateTaskStatus(repaymentId, TaskStatus.IN_PROGRESS)
            repaymentRepository.updateRepaymentCode(repaymentId, repaymentCode)
        }

        return Either.Right(null)
    }
}
