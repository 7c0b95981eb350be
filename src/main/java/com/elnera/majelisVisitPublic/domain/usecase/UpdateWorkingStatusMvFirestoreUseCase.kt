/*
 * Sets a task's workingStatus through MvRepositoryV2.update, keyed by the task id turned into a
 * string, and logs the change. Any exception thrown by the update is caught and logged. It is then
 * returned as an Either.Left carrying a SuperAppFailure, so callers get a failure value rather
 * than an exception.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryV2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

@Instrumented
class UpdateWorkingStatusMvFirestoreUseCase(
    private val mvRepositoryV2: MvRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateWorkingStatusMvFirestoreUseCaseParam, Unit>(dispatcher) {

    override suspend fun execute(param: UpdateWorkingStatusMvFirestoreUseCaseParam): Either<SuperAppFailure, Unit> {
        return try {
            val updates = mapOf("workingStatus" to param.status)
            mvRepositoryV2.update(param.taskId.toString(), updates)
            Timber.d("Updated status for task ${param.taskId} to ${param.status}")
            Either.Right(Unit)
        } catch (e: Exception) {
            Timber.e(e, "Error updating status in Firestore")
            // When the exception has no message, the failure text falls back to "Unknown error".
            Either.Left(SuperAppFailure(message = e.message ?: "Unknown error"))
        }
    }
}
