/*
 * Runs as a WorkManager coroutine job that asks the injected repository to flush its miscellaneous
 * data, but only when the injected configuration enables video. Any exception makes WorkManager
 * schedule a retry.
 */
package com.elnera.superapp.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.elnera.superapp.domain.repository.SaveMiscRepository
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

@Instrumented
internal class SaveDefaultDataMiscWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    private val repository: SaveMiscRepository by inject()
    private val configManager: ConfigManager by inject()

    override suspend fun doWork(): Result {
        return try {

            // When video is disabled nothing is flushed, yet the job still reports success, so
            // WorkManager does not run it again.
            if (configManager.isVideoEnabled) {
                repository.flushMiscData()
            }
            Result.success()
        } catch (e: Exception) {
            Timber.d(e)
            Result.retry()
        }
    }
}
