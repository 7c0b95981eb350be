/*
 * Runs as a WorkManager coroutine job that fetches a security flag through the injected config
 * manager, then starts network state collection. A thrown exception is logged and leads to a
 * bounded number of retries before the work is closed as successful.
 */
package com.elnera.superapp.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.elnera.analytics.networkstate.NetworkStateCollector
import com.elnera.superapppublic.config.ConfigManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class FetchConfigWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    private val configManager: ConfigManager by inject()
    private val networkStateCollector: NetworkStateCollector by inject()

    companion object {
        private const val MAX_RETRIES = 3
    }

    override suspend fun doWork(): Result {
        return try {
            // If this throws, network collection is not started on this run.
            configManager.fetchSecurityFlag()
            networkStateCollector.start()
            Result.success()
        } catch (e: Exception) {
            Timber.d(e)
            decideRetryResult()
        }
    }

    // Retries a limited number of times, then gives up by reporting success
    private fun decideRetryResult(): Result =
        if (runAttemptCount < MAX_RETRIES) {
            Result.retry()
        } else {
            Result.success()
        }
}
