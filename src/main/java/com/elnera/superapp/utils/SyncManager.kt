/*
 * Schedules, cancels and checks one background sync job in WorkManager, and all three methods use
 * the same unique work name "SYNC_WORKER". scheduleSync enqueues a one-time SyncWorker run. That
 * run waits until the battery is not low and gets the login flag as input. isSyncWorkActive reads
 * that name's work states off the main thread.
 */
package com.elnera.superapp.utils

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.elnera.superapp.data.worker.SyncWorker
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Instrumented
class SyncManager(private val context: Context) {
    fun cancelSync() {
        Timber.d("SyncManager: Canceling sync")
        WorkManager.getInstance(context).cancelUniqueWork("SYNC_WORKER")
    }

    /**
     * REPLACE cancels any pending or running job under the same name. Two quick calls therefore
     * leave only the second request, with its own isAfterLogin value.
     */
    fun scheduleSync(isAfterLogin: Boolean) {
        Timber.d("SyncManager: Scheduling sync - isAfterLogin: $isAfterLogin")

        val constraints =
            Constraints
                .Builder()
                .setRequiresBatteryNotLow(true)
                .build()

        val inputData =
            Data
                .Builder()
                .putBoolean("is_after_login", isAfterLogin)
                .build()

        val oneTimeRequest =
            OneTimeWorkRequest.Builder(SyncWorker::class.java)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build()

        WorkManager.getInstance(context).enqueueUniqueWork(
            "SYNC_WORKER",
            ExistingWorkPolicy.REPLACE,
            oneTimeRequest,
        )

        Timber.d("SyncManager: Sync scheduled")
    }

    /**
     * Returns true when any job under the name is RUNNING or ENQUEUED, so BLOCKED or finished jobs
     * count as inactive. get() blocks on the future, which is why this runs on the IO dispatcher.
     * Any exception returns false, so callers cannot tell a failed check from no work.
     */
    suspend fun isSyncWorkActive(): Boolean =
        withContext(Dispatchers.IO) {
            try {
                val workInfos = WorkManager.getInstance(context).getWorkInfosForUniqueWork("SYNC_WORKER").get()
                val isActive =
                    workInfos.any { workInfo ->
                        workInfo.state == WorkInfo.State.RUNNING || workInfo.state == WorkInfo.State.ENQUEUED
                    }
                Timber.d("SyncManager: isSyncWorkActive = $isActive, workInfos size = ${workInfos.size}")
                workInfos.forEach { workInfo ->
                    Timber.d("SyncManager: WorkInfo state = ${workInfo.state}, id = ${workInfo.id}")
                }
                isActive
            } catch (
                e: Exception,
            ) {
                Timber.e(e, "SyncManager: Error checking sync work status")
                false
            }
        }
}
