/*
 * Has the same shape as the prioritized variant but reads repository.getTaskView instead. The user
 * id is resolved when execute() runs, and each list the repository flow emits is re-emitted as a
 * Right, so this code never produces a Left itself.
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
class GetHomeVisitTaskTodayUseCase(
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase,
    private val repository: HomeVisitRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlowWithoutParam<List<TaskView>>(dispatcher) {

    override fun execute(): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // Arrow's getOrNull yields null when the id lookup returned a Left, and that null is then
        // passed to toIntOrZero.
        val userId = getUserCurrentIdUseCase(null).getOrNull().toIntOrZero()
        return flow {
            repository.getTaskView(userId)
                    .collect {
                        emit(it.right())
                    }
        }
    }
}
