/*
 * Passes a task id and a reported location to MvRepository.updateLocation, and signals success
 * with Right(null).
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.data.repository.MvRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateActualLocationMvUseCase(
    private val repository: MvRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateActualLocationMvUseCase.Param, Unit?>(dispatcher) {
    override suspend fun execute(param: Param): Either<SuperAppFailure, Unit?> {
        repository.updateLocation(
            param.taskId, param.actualLocation
        )
        // Right(null) is returned whenever updateLocation returns normally. Exceptions from
        // updateLocation are not caught here, so they reach the caller as thrown exceptions rather
        // than as a Left.
        return Either.Right(null)
    }

    @Instrumented
    data class Param(
        val taskId: Int,
        val actualLocation: LocationData
    )
}
