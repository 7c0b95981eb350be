/*
 * Enqueues a three-step WorkManager chain under one unique name: fetch config, then save default
 * misc data, then download and apply updates. Each later step waits for the previous one to
 * succeed. The method returns Right(null) as soon as the chain is enqueued and does not report how
 * the work ends.
 */
package com.elnera.superapp.domain.usecase

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspendAndParam
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.data.worker.DownloadAndUpdateMiscWorker
import com.elnera.superapp.data.worker.FetchConfigWorker
import com.elnera.superapp.data.worker.SaveDefaultDataMiscWorker
import java.util.concurrent.TimeUnit

class SaveMiscUseCase(
    private val workManager: WorkManager
) : BaseUseCaseWithoutSuspendAndParam<Unit?>() {

    companion object {
        const val WORK_NAME = "SaveMiscWorker"
    }

    override fun execute(): Either<SuperAppFailure, Unit?> {
        val networkConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Only this first step needs a connected network and has retry backoff, exponential from
        // 1000 ms, so retries wait about 1 s, 2 s, 4 s and so on.
        val fetchJson = OneTimeWorkRequestBuilder<FetchConfigWorker>()
            .setConstraints(networkConstraints)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                1000,
                TimeUnit.MILLISECONDS
            )
            .build()

        // These two steps have no constraints of their own and start once their predecessor
        // succeeds.
        val saveDefaultDataRequest = OneTimeWorkRequestBuilder<SaveDefaultDataMiscWorker>()
            .build()

        val saveDataUpdate = OneTimeWorkRequestBuilder<DownloadAndUpdateMiscWorker>()
            .build()

        // REPLACE cancels any unfinished chain with the same WORK_NAME and starts this one fresh,
        // so repeated calls do not stack chains.
        workManager
            .beginUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, fetchJson)
            .then(saveDefaultDataRequest)
            .then(saveDataUpdate)
            .enqueue()

        return Either.Right(null)
    }
}
