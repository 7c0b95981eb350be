/*
 * Records whether the visit location matched by passing the task id and flag straight to the
 * legacy repository's updateVisitFlag. There is no routing step, unlike the date-time and presence
 * use cases.
 */
package com.elnera.homevisit.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateIsLocationMatchedUseCase(
    private val repository: HomeVisitRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateIsLocationMatchedUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateIsLocationMatchedUseCaseParam): Either<SuperAppFailure, Unit?> {
        repository.updateVisitFlag(param.taskId, param.locationMatched)
        // Success is returned once the repository call completes, and no value from it is
        // inspected.
        return Either.Right(null)
    }

}
