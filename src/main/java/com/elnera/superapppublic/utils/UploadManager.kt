/*
 * Turns upload requests into repository changes, then enqueues one shared unique WorkManager job
 * that runs UploadFileWorker once a network is connected. Each scheduling method finishes its
 * repository update before enqueueing, so the job starts after the change.
 */
package com.elnera.superapppublic.utils

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import com.elnera.superapppublic.data.local.enums.UploadMode
import com.elnera.superapppublic.data.worker.UploadFileWorker
import com.elnera.superapppublic.domain.repository.UploadRepository

class UploadManager(private val context: Context, private val uploadRepository: UploadRepository) {
    suspend fun scheduleUpload(entity: UploadFileEntity) {
        uploadRepository.deleteUploadFile(entity)
        enqueueUpload()
    }

    suspend fun schedulePhotoUpload(entity: UploadFileEntity) {
        // Clears the previous error and marks the record OBSERVABLE before saving it.
        val modeUpload = entity.copy(errorMessage = null, uploadMode = UploadMode.OBSERVABLE)
        uploadRepository.saveUploadFile(modeUpload)
        enqueueUpload()
    }

    suspend fun retryFailedUpload(fileId: String) {
        uploadRepository.updateUploadUrl(fileId, null)
        uploadRepository.removeUploadFile(0, fileId)
        enqueueUpload(ExistingWorkPolicy.REPLACE)
    }

    /**
     * KEEP leaves an already queued or running job alone, so repeated calls add no duplicate.
     * retryFailedUpload passes REPLACE to cancel that job and start a new one.
     */
    fun enqueueUpload(policy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP) {
        val constraint = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val workRequest = OneTimeWorkRequest.Builder(UploadFileWorker::class.java).setConstraints(constraint).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueueUniqueWork("WORKER_UPLOAD_NAME", policy, workRequest)
    }
}
