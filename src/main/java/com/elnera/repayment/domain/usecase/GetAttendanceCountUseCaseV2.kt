/*
 * Computes attendance for a task once by loading its participants, then returns the result as a
 * one-item Flow inside a successful Either. The Flow emits a single AttendanceCountDomain and
 * completes, so later participant changes show up only when execute runs again.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.model.AttendanceCountDomain
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetAttendanceCountUseCaseV2(
    private val repository: RepaymentRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, Flow<AttendanceCountDomain>>(dispatcher) {
    override suspend fun execute(param: Int): Either<SuperAppFailure, Flow<AttendanceCountDomain>> {
        val participants = repository.getParticipantsByTaskId(param)
        // The total counts every participant, including those whose presence is null; an empty
        // list gives AttendanceCountDomain(0, 0).
        val total = participants.size
        // Present without a cause of absence, or absent with one.
        val attended = participants.count { participant ->
            val cause = participant.causeOfAbsence
            // Because && binds tighter than ||, each side is a full presence-and-cause pair. For
            // example, presence true with a null cause counts, presence false with cause "sick"
            // counts, presence false with a null cause does not count, and presence null never
            // counts.
            participant.presence == true && cause.isNullOrEmpty() || participant.presence == false && !cause.isNullOrEmpty()
        }
        return flowOf(AttendanceCountDomain(attended, total)).right()
    }
}
