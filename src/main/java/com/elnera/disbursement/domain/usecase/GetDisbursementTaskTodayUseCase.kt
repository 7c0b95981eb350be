/*
 * Streams the repository's task list, wrapping each emitted list in a Right. When filtering is
 * requested, the current user's id narrows the query; otherwise null is passed. Errors raised by
 * the repository flow are not turned into Left values here.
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

class GetDisbursementTaskTodayUseCase(
    private val repository: DisbursementRepository,
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<GetDisbursementTaskTodayUseCaseParam, List<TaskView>>(dispatcher) {
    override fun execute(param: GetDisbursementTaskTodayUseCaseParam): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // The id is resolved once, when execute runs and outside the flow, so every collection of
        // the returned flow reuses it. A failed lookup yields null, the same as no filter.
        val id = if (param.isFilterAssigneeId) {
            getUserCurrentIdUseCase(null).getOrNull()
        } else null

        return flow {
            repository.observeTasks(assigneeId = id)
                .collect {
                    this.emit(Either.Right(it))
                }
        }
    }
}
