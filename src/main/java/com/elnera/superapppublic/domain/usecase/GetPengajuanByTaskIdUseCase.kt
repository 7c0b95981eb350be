/*
 * Computes one integer progress total for a group task by loading the loans of the task's
 * participants and summing one amount per loan. Non-group tasks return 0 at once. Repayment tasks
 * sum paid installment plus saving once the status is done, and the expected installment
 * otherwise. Every other task type sums each loan's plafond.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.domain.repository.LoanRepository
import kotlinx.coroutines.CoroutineDispatcher

class GetPengajuanByTaskIdUseCase(
    private val loanRepository: LoanRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Task, Int>(dispatcher) {

    override suspend fun execute(param: Task): Either<SuperAppFailure, Int> {
        // Only group targets are aggregated, and any other target type returns 0 without querying
        // the repository.
        if (param.targetType != TargetType.GROUP) return 0.right()

        val participantIds = param.participants?.map {
            it.participantId.toIntOrZero()
        }
        val status = param.status
        // A null participant list becomes an empty id list here.
        val loans = loanRepository.getLoansByIds(participantIds ?: emptyList())
        // Example: loans with installments 100 and 150 on an unfinished repayment task give 250,
        // while plafonds 1000 and 2000 on another task type give 3000.
        val progress = when (param.type) {
            TaskType.REPAYMENT -> {
                loans.map {
                    // Finished tasks count what was paid plus savings, others the expected installment
                    if (TaskStatus.isDone(status)) {
                        it.paidInstallment + it.installmentSaving
                    } else {
                        it.installment.toIntOrZero()
                    }
                }
            }
            else -> {
                loans.map {
                    it.plafond.toIntOrZero()
                }
            }
        }.sumOf { it }
        return progress.right()
    }
}
