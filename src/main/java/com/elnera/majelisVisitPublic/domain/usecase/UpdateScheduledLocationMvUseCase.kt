/*
 * Passes a task's scheduled location to MvRepository.updateCheckOutLocation, the non-Firestore
 * path for updating the scheduled location.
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
class UpdateScheduledLocationMvUseCase(
    private val repository: MvRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateScheduledLocationMvUseCase.Param, Nothing?>(dispatcher) {

    data class Param(
        val taskId: Int,
        val scheduledLocation: LocationData
    )

    override suspend fun execute(param: Param): Either<SuperAppFailure, Nothing?> {
        repository.updateCheckOutLocation(param.taskId, param.scheduledLocation)
        /**
         * The result is Right(null) once the repository call returns, because this method builds
         * no failure of its own.
         */
        return Either.Right(null)
    }
}
