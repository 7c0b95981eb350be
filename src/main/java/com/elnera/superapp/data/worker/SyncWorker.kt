/*
 * Runs a background sync under WorkManager on the IO dispatcher. It reads the is_after_login flag
 * from the input data, records it in the sync-state preferences, then calls the sync use case with
 * it. A Left result ends the work as failure and a Right as success. Cancellation clears any
 * stored sync error and reports success, while any other exception stores a SyncError before
 * failing.
 */
package com.elnera.superapp.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import arrow.core.Either
import com.elnera.superapp.data.preferences.BackgroundSyncStatePreferences
import com.elnera.superapp.domain.model.SyncError
import com.elnera.superapp.domain.usecase.SyncBackgroundUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Worker orquestado por WorkManager que sincroniza datos en segundo plano.
 *
 * Depende de:
 * - [SyncBackgroundUseCase]: ejecuta la sincronización
 * - [BackgroundSyncStatePreferences]: persiste el estado del sync y sus errores
 */
@Instrumented
internal class SyncWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    private val useCase: SyncBackgroundUseCase by inject()
    private val preferences: BackgroundSyncStatePreferences by inject()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        return@withContext try {
            // Defaults to false when the caller supplied no flag, which also turns background sync
            // off in the preferences below.
            val isAfterLogin = inputData.getBoolean("is_after_login", false)

            Timber.d("SyncWorker: Starting sync - isAfterLogin: $isAfterLogin")
            preferences.setBackgroundSyncEnabled(isAfterLogin)

            val result = useCase(isAfterLogin)

            when (result) {
                is Either.Left -> {
                    val failure = result.value
                    Timber.w("SyncWorker: Sync failed - ${failure.message}")
                    // This is failure rather than retry, so WorkManager does not rerun this
                    // request after a Left.
                    Result.failure()
                }
                is Either.Right -> {
                    Timber.d("SyncWorker: Sync completed successfully")
                    Result.success()
                }
            }
        } catch (e: CancellationException) {
            // Kotlin's coroutine CancellationException aliases this JVM class, so cancellation
            // lands here before reaching the generic Exception clause below.
            Timber.d("SyncWorker: Sync was cancelled")
            preferences.clearSyncError()
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "SyncWorker: Exception during sync")
            preferences.saveSyncError(
                SyncError(
                    "SyncWorker",
                    e.message ?: "Unknown error during sync",
                    null
                )
            )
            Result.failure()
        }
    }

    companion object
}
