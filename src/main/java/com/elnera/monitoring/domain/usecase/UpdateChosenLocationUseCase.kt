/*
 * Passes a loan id and chosen LocationType to MonitoringRepository.updateLocationType, then
 * reports success, while the dispatcher goes to BaseUseCase.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.monitoring.domain.repository.MonitoringRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("")
@Instrumented
class UpdateChosenLocationUseCase(
    private val repository: MonitoringRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateChosenLocationUseCaseParam, Unit?>(dispatcher) {
    override suspend fun execute(param: UpdateChosenLocationUseCaseParam): Either<SuperAppFailure, Unit?> {
        repository.updateLocationType(param.loanId,param.chosenLocation)
        // Right(null) is returned whatever the repository did, and execute catches nothing, so a
        // thrown error leaves this method rather than becoming a Left.
        return Either.Right(null)
    }
}
