/*
 * Schedules and cancels one uniquely named periodic WorkManager job that runs LocationWorker.
 * Enqueueing is gated on the config flag isCacheOverride, while cancelling always removes the
 * unique work named LocationWorker. Both methods use the same work name, and it must stay
 * identical in both for cancel to reach the job that enqueue created.
 */
package com.elnera.superapppublic.data.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber
import java.util.concurrent.TimeUnit

@Instrumented
class LocationWorkerScheduler(
    private val context: Context,
    private val configManager: ConfigManager
) {
    fun enqueueWork() {
        // Enqueue does nothing unless isCacheOverride is true. Cancel runs either way, so work
        // enqueued before the flag was turned off still stops.
        if(configManager.isCacheOverride.not()) {
            Timber.tag("location_tracking").d("LocationWorkerScheduler: Config Off")
            return
        }

        Timber.tag("location_tracking").d("LocationWorkerScheduler: Enqueueing LocationWorker")
        // While the battery is low, runs are deferred rather than skipped.
        val constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .build()

        // 15 minutes is WorkManager's minimum periodic interval. Failed runs retry with linear
        // backoff from 30 seconds, so successive retries wait 30, 60 and 90 seconds.
        val periodicWorkRequest = PeriodicWorkRequest.Builder(
            workerClass = LocationWorker::class.java,
            repeatInterval = 15L,
            repeatIntervalTimeUnit = TimeUnit.MINUTES
        )
            .setConstraints(constraints)
            .setBackoffCriteria(
                backoffPolicy = BackoffPolicy.LINEAR,
                backoffDelay = 30L,
                timeUnit = TimeUnit.SECONDS
            )
            .build()

        // KEEP leaves an existing job with this name untouched, so repeated calls do not reset its
        // timing or apply a changed interval or constraints.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "LocationWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                periodicWorkRequest
            )
    }

    fun cancelWork() {
        if(configManager.isCacheOverride.not()) {
            Timber.tag("location_tracking").d("LocationWorkerScheduler: Config Off")
        }

        Timber.d("LocationWorkerScheduler: Canceling LocationWorker")
        WorkManager.getInstance(context)
            .cancelUniqueWork("LocationWorker")
    }
}
