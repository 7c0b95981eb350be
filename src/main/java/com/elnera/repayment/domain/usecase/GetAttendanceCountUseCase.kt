/*
 * Returns the repository's live attendance-count stream for the given Int key, already wrapped in
 * a successful Either and without suspending. The Left side is never built here, so any failure
 * can only show up while the returned Flow is being collected.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.model.AttendanceCountDomain
import com.elnera.repayment.domain.repositories.RepaymentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetAttendanceCountUseCase(
    private val repository: RepaymentRepository,
    private val dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<Int, Flow<AttendanceCountDomain>>(dispatcher) {
    /**
     * flowOn runs the upstream repository flow on the injected dispatcher, while operators added
     * downstream keep the collector's own context.
     */
    override fun execute(param: Int): Either<SuperAppFailure, Flow<AttendanceCountDomain>> =
        repository
            .observeAttendanceCount(param)
            .flowOn(dispatcher)
            .right()
}
