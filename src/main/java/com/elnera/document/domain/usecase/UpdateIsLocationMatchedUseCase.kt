/*
 * Stores whether a task's actual location lies within radius meters of its scheduled location,
 * passing the task id and that Boolean to the repository's updateIsSubmitted.
 */
package com.elnera.document.domain.usecase

import android.location.Location
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.document.domain.repository.DocumentRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateIsLocationMatchedUseCase(
    private val repository: DocumentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateIsLocationMatchedUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateIsLocationMatchedUseCaseParam): Either<Nothing, Unit?> {
        // distanceBetween writes the distance in meters into element 0, so one slot is enough.
        val distance = FloatArray(1)
        // The check is inclusive, so with a radius of 50 a distance of 50.0 m matches but 50.4 m
        // does not.
        Location.distanceBetween(
            param.scheduledLocation.latitude,
            param.scheduledLocation.longitude,
            param.actualLocation.latitude,
            param.actualLocation.longitude,
            distance
        )
        // Matched when the actual location lies within the radius of the scheduled one
        repository.updateIsSubmitted(
            param.taskId,
            distance[0] <= param.radius
        )
        return Either.Right(null)
    }
}
