/*
 * Streams the current user's tasks from the repository, filtered by the schedule and statuses in
 * the parameter, and wraps each emitted list as Right.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSurpriseVisitFilteredTaskUseCase(
    private val repo: SurpriseVisitRepository,
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseFlow<GetSurpriseVisitFilteredTaskUseCaseParam, List<TaskView>>(dispatcher) {
    override fun execute(param: GetSurpriseVisitFilteredTaskUseCaseParam): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // The user id is read once, when execute runs, not when the flow is collected. A failed
        // lookup gives null from getOrNull, which then goes to toIntOrZero.
        val userId = getUserCurrentIdUseCase(null).getOrNull().toIntOrZero()
        return flow {
            repo.observeTasks(
                groupId = userId.toIntOrZero(),
                schedule = param.schedule,
                status = param.listStatus
            ).collect {
                // Every repository emission is forwarded as Right and no Left is produced here.
                // Exceptions thrown while collecting propagate out of this flow.
                emit(it.right())
            }
        }
    }
}
