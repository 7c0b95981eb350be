/*
 * Returns, as Either.Right, a flow of check-in records for an id that drops null emissions and
 * swaps both client photo fields for their urlMapperHelper-converted form.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.monitoring.domain.model.MonitoringCheckIn
import com.elnera.monitoring.domain.repository.MonitoringRepository
import com.elnera.superapppublic.data.mapper.UrlMapperHelper
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

@Instrumented
@Deprecated("")
class GetMonusCheckInUseCase(
    private val repository: MonitoringRepository,
    private val urlMapperHelper: UrlMapperHelper,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<Int, Flow<MonitoringCheckIn>>(dispatcher) {

    override fun execute(param: Int): Either<SuperAppFailure, Flow<MonitoringCheckIn>> {
        val transform = repository.observeCheckIn(param).filterNotNull().map {
            // This assigns into the emitted object itself, so each record is changed in place and
            // passed on as the same instance.
            it.clientPhoto = urlMapperHelper.convertToSignedUrl(it.clientPhoto)
            it.clientJobPhoto = urlMapperHelper.convertToSignedUrl(it.clientJobPhoto)
            it
        }
        // No Left is returned; exceptions thrown while mapping reach whoever collects the flow.
        return Either.Right(transform)
    }
}
