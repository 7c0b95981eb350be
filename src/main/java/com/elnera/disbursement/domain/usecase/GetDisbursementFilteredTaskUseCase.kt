/*
 * Streams the disbursement tasks for a schedule and a set of statuses. Optionally, it narrows them
 * to the current user as assignee. Each list the repository emits is wrapped in Either.Right.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetDisbursementFilteredTaskUseCase(
    private val disbursementRepository: DisbursementRepository,
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseFlow<GetDisbursementFilteredTaskUseCaseParam, List<TaskView>>(dispatcher) {

    override fun execute(param: GetDisbursementFilteredTaskUseCaseParam): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // The user id is resolved once, when execute is called, not when the flow is collected. A
        // failed lookup becomes null, the same value passed when filtering is off.
        val userId = if (param.isFilterAssigneeId) getUserCurrentIdUseCase(null).getOrNull() else null
        return flow {
            // Errors thrown by the repository flow are not turned into Left here; they reach the
            // collector as exceptions.
            disbursementRepository.observeTasksBySchedule(
                assigneeId = userId,
                schedule = param.schedule,
                statuses = param.listStatus
            ).collect { emit(Either.Right(it)) }
        }
    }
}
