/*
 * Passes a loan id and location-match flag to MonitoringRepository.updateTaskActive, then reports
 * success, while the dispatcher goes to BaseUseCase.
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
class UpdateIsLocationMatchedUseCase(
    private val repository: MonitoringRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateIsLocationMatchedUseCaseParam, Unit?>(dispatcher) {
    override suspend fun execute(param: UpdateIsLocationMatchedUseCaseParam): Either<SuperAppFailure, Unit?> {
        // The repository receives loanId as its id argument and isLocationMatched as the boolean,
        // in that order, and Right(null) follows whatever it did.
        repository.updateTaskActive(param.loanId,param.isLocationMatched)
        return Either.Right(null)
    }
}
