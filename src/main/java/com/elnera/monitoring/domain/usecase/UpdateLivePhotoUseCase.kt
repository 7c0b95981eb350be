/*
 * Passes a loan id, reason, point and url to MonitoringRepository.updateCheckInLocation, then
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
class UpdateLivePhotoUseCase(
    private val repository: MonitoringRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateLivePhotoUseCaseParam, Unit?>(dispatcher) {
    override suspend fun execute(param: UpdateLivePhotoUseCaseParam): Either<SuperAppFailure, Unit?> {
        // Arguments are passed positionally as loanId, reason, point, url, so this order must
        // match the repository signature, and Right(null) follows regardless.
        repository.updateCheckInLocation(param.loanId,param.reason,param.point,param.url)
        return Either.Right(null)
    }
}
