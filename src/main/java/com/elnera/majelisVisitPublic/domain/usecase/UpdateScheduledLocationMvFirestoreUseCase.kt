/*
 * Writes a task's scheduled location into its Firestore payload, setting only
 * payload.scheduledLocation. It does not read the task first. It uses the numeric task id, turned
 * into text, as the document id.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryV2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

/**
 * UseCase untuk update scheduled location di Firestore payload.
 */
@Instrumented
class UpdateScheduledLocationMvFirestoreUseCase(
    private val mvRepository: MvRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateScheduledLocationMvFirestoreUseCaseParam, Unit>(dispatcher) {

    override suspend fun execute(param: UpdateScheduledLocationMvFirestoreUseCaseParam): Either<SuperAppFailure, Unit> {
        return try {
            // Update scheduled location in Firestore payload
            val updateData = mapOf(
                "payload.scheduledLocation" to param.scheduledLocation
            )

            mvRepository.update(param.taskId.toString(), updateData)

            Timber.d("Updated scheduled location for task ${param.taskId}")
            Either.Right(Unit)
        } catch (e: Exception) {
            Timber.e(e, "Error updating scheduled location in Firestore")
            // Exceptions from the write are logged and returned as a Left. A fixed text is used
            // when the exception message is null.
            Either.Left(SuperAppFailure(message = e.message ?: "Unknown error"))
        }
    }
}
