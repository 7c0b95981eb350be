/*
 * Records where a visit actually took place on a stored task. The task is loaded by id, its
 * scheduled coordinates are worked out, and the reported position is checked against a distance
 * threshold. The reported location, the current time and the match result are then written as one
 * update keyed by the task id. A missing task returns a Left without writing anything. Any
 * exception thrown along the way is logged and returned as a Left failure.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.LocationHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryV2
import com.elnera.superapppublic.domain.repository.MiscRepositoryPublic
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

@Instrumented
class UpdateActualLocationMvFirestoreUseCase(
    private val mvRepositoryV2: MvRepositoryV2,
    private val miscRepository: MiscRepositoryPublic,
    private val dateHelperWrapper: DateHelperWrapper,
    private val locationHelperWrapper: LocationHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateActualLocationMvFirestoreUseCaseParam, Unit>(dispatcher) {
    override suspend fun execute(param: UpdateActualLocationMvFirestoreUseCaseParam): Either<SuperAppFailure, Unit> {
        return try {
            // The repository is read with Source.DEFAULT. A null task ends the call early with a
            // failure that names the task id.
            val task = mvRepositoryV2.getTaskById(param.taskId, Source.DEFAULT) ?: return Either.Left(
                SuperAppFailure(message = "Task not found for taskId: ${param.taskId}")
            )
            val now = dateHelperWrapper.getNowString()
            // Without task coordinates, fall back to the payload's scheduled location
            val scheduledLocation = LocationData(task.scheduledLat.toDoubleOrZero(), task.scheduledLong.toDoubleOrZero()).let {
                if (it.latitude == 0.0 && it.longitude == 0.0) {
                    task.payload?.scheduledLocation ?: LocationData(0.0, 0.0)
                } else it
            }

            val actualLocation = param.actualLocation
            // The threshold is passed as meters. 500 is used only when getCount returns null.
            val threshold = miscRepository.getCount() ?: 500

            val isMatched = locationHelperWrapper.isWithinDistance(
                startLocation = scheduledLocation,
                endLocation = actualLocation,
                distanceInMeter = threshold
            )

            // Keys are dotted paths under payload. The stored actualLocation is the caller's
            // value, not the scheduled one.
            val updates = mapOf(
                "payload.actualLocation" to param.actualLocation,
                "payload.actualDateTime" to now,
                "payload.isLocationMatched" to isMatched
            )
            // The document path is the integer task id rendered as a string, for example 42
            // becomes "42".
            mvRepositoryV2.update(
                path = param.taskId.toString(),
                update = updates
            )
            Timber.d("Updated actual location for task ${param.taskId}")
            Either.Right(Unit)
        } catch (e: Exception) {
            Timber.e(e, "Error updating actual location in Firestore")
            // The exception message is used as the failure message when present, otherwise
            // "Unknown error".
            Either.Left(SuperAppFailure(message = e.message ?: "Unknown error"))
        }

    }

}
