/*
 * Streams the current user's prioritized task list for today from the home visit repository. The
 * user id is resolved once, before the flow is built, and every list the repository emits is
 * forwarded wrapped as a Right.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseFlowWithoutParam
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Instrumented
class GetHomeVisitTaskTodayPrioUseCase(
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase,
    private val repository: HomeVisitRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlowWithoutParam<List<TaskView>>(dispatcher) {

    override fun execute(): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // This runs once per execute() call, outside the flow, so collecting the returned flow
        // again reuses this id. A Left from the lookup becomes null through Arrow's getOrNull
        // before toIntOrZero handles it.
        val userId = getUserCurrentIdUseCase(null).getOrNull().toIntOrZero()
        return flow {
            repository.getTaskViewPrio(userId).collect { list ->
                emit(list.right())
            }
        }
    }
}
