/*
 * Exposes the result of a home visit task as a Flow, read from the local repository by an integer
 * task id.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.domain.model.HomeVisitTaskResult
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

@Deprecated("")
@Instrumented
class GetHomeVisitTaskResultUseCase(
    private val repository: HomeVisitRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutSuspend<Int, Flow<HomeVisitTaskResult>>(dispatcher) {
    /**
     * The repository's Flow is wrapped in Right directly, so this call never returns a Left.
     * Problems reading results after the call can only show up while the flow is collected.
     */
    override fun execute(input: Int): Either<SuperAppFailure, Flow<HomeVisitTaskResult>> {
        return repository.observeTaskResult(input).right()
    }
}
