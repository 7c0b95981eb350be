/*
 * Runs one background sync through the repository and mirrors its progress and any failure into
 * BackgroundSyncStatePreferences. The repository reports steps through a callback. Each loading
 * step advances a local counter that is saved as completed out of total, and a finish event clears
 * the saved state. A Left result or a thrown exception becomes a SyncError that is saved. Its
 * process name falls back to the last saved current process and then to the class name. The
 * boolean parameter is passed through unchanged as the after-login flag.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.superapp.data.preferences.BackgroundSyncStatePreferences
import com.elnera.superapp.domain.model.SyncError
import com.elnera.superapp.domain.model.SyncProgress
import com.elnera.superapp.domain.repository.SyncBackgroundRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import timber.log.Timber
import java.util.concurrent.CancellationException

class SyncBackgroundUseCase(
    private val syncBackgroundRepository: SyncBackgroundRepository,
    private val backgroundSyncStatePreferences: BackgroundSyncStatePreferences,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Boolean, Unit>(dispatcher) {

    companion object {
        /**
         * Fixed denominator written with every progress save; the counter is never clamped against
         * it, so a fifth loading event would be saved as 5 of 4.
         */
        private const val TOTAL_SYNC_TASKS = 4
    }

    override suspend fun execute(params: Boolean): Either<SuperAppFailure, Unit> {
        return runSync(params)
    }

    private suspend fun runSync(isAfterLogin: Boolean): Either<SuperAppFailure, Unit> {
        // Local to this call, so each run starts counting from zero; only the progress callback
        // changes it.
        var completedTasks = 0

        return try {
            Timber.d("SyncBackgroundUseCase: Starting sync - isAfterLogin: $isAfterLogin")

            val result = syncBackgroundRepository.runBackgroundSync(isAfterLogin) { progressData ->
                when (progressData) {
                    is SyncProgress.LoadingProgress -> {
                        // Each LoadingProgress counts as one finished task whatever its message,
                        // so the second event saves 2 of 4.
                        completedTasks++
                        Timber.d("SyncBackgroundUseCase: Progress - $completedTasks/$TOTAL_SYNC_TASKS - ${progressData.message}")
                        backgroundSyncStatePreferences.saveSyncProgress(
                            currentProcess = progressData.message,
                            completedTasks = completedTasks,
                            totalTasks = TOTAL_SYNC_TASKS
                        )
                    }
                    is SyncProgress.SavingMiscGroup -> {
                        Timber.d("SyncBackgroundUseCase: SavingMiscGroup - ${progressData.date}")
                    }
                    is SyncProgress.Finish -> {
                        Timber.d("SyncBackgroundUseCase: Sync finished - ${progressData.message}")
                        // Only a finish event clears the saved progress; the local counter is left
                        // as is and dropped when the call returns.
                        backgroundSyncStatePreferences.resetSyncState()
                    }
                }
            }

            // Handle error case
            if (result is Either.Left) {
                // Try to get the last updated sync state to preserve current process
                val lastSyncState = backgroundSyncStatePreferences.observeSyncState().first()
                // A blank process name on the failure counts as missing, so a value of "  " falls
                // through to the saved current process.
                val originalError = result.value

                // Always ensure we have a valid processName
                val processName = originalError.processName?.takeIf { it.isNotBlank() }
                    ?: lastSyncState.currentProcess
                    ?: "SyncBackgroundUseCase"

                val syncError = SyncError(
                    processName = processName,
                    message = originalError.message ?: "Unknown error",
                    code = originalError.code
                )
                backgroundSyncStatePreferences.saveSyncError(syncError)
            }

            result
        } catch (exception: Exception) {
            // Rethrows when the calling coroutine itself was cancelled, so real cancellation still
            // propagates and nothing is written to preferences.
            currentCoroutineContext().ensureActive()
            val exceptionType = exception::class.java.simpleName

            // A cancellation while the calling coroutine is still active is turned into a Left
            // with a fixed code and message here instead of propagating out of this method.
            val superAppFailure = if (exception is CancellationException) {
                // Special handling for network-related cancellations
                Timber.w("SyncBackgroundUseCase: Detected CancellationException (network-related cancellation)")
                SuperAppFailure(
                    code = 1012,
                    message = "Yah, koneksi Anda terputus ",
                    processName = "SyncBackgroundUseCase"
                )
            } else {
                // For other exceptions, use toSuperAppFailure() then set processName
                Timber.w("SyncBackgroundUseCase: Using toSuperAppFailure() for exception type: $exceptionType")
                // Other exceptions go through the shared mapping and are then stamped with this
                // class name as their process.
                val baseFailure = exception.toSuperAppFailure()
                baseFailure.copy(processName = "SyncBackgroundUseCase")
            }

            Timber.w("SyncBackgroundUseCase: Final SuperAppFailure - Code: ${superAppFailure.code}, Message: '${superAppFailure.message}', ProcessName: '${superAppFailure.processName}'")

            // Create SyncError and save to preferences
            val syncError = SyncError(
                processName = backgroundSyncStatePreferences.observeSyncState().first().currentProcess
                    ?: "SyncBackgroundUseCase",
                message = superAppFailure.message ?: "Unknown error during sync",
                code = superAppFailure.code
            )
            backgroundSyncStatePreferences.saveSyncError(syncError)

            // Returned rather than thrown, so callers see repository failures and exceptions in
            // the same Either shape.
            Either.Left(superAppFailure)
        }
    }
}
