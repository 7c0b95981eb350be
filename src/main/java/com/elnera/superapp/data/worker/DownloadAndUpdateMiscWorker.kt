/*
 * Runs as a WorkManager coroutine job that asks the injected repository to save misc data. It
 * reports success when the call returns and asks for a retry when it throws.
 */
package com.elnera.superapp.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.elnera.superapp.domain.repository.SaveMiscRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class DownloadAndUpdateMiscWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    private val miscRepository: SaveMiscRepository by inject()

    override suspend fun doWork(): Result {
        return try {
            miscRepository.saveMiscData()
            Result.success()
        } catch (e: Exception) {
            Timber.d(e)
            // No attempt cap here, so every failure leads to another reschedule.
            Result.retry()
        }
    }
}
