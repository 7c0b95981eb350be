/*
 * Runs as a background WorkManager job that checks one photo for blur and blackout, reports those
 * flags to analytics, uploads the photo and writes the returned URL into a Firestore document.
 * Inputs come from the worker's input data and are read once when the worker is built, and
 * dependencies come from Koin. doWork runs the quality checks before the upload, then turns the
 * upload's Either into a WorkManager result. A left result, a missing URL or any thrown exception
 * asks for a retry, and only a stored URL yields success.
 */
package com.elnera.soskomlap.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import arrow.core.Either
import com.elnera.analytics.tracker.status.PhotoStatusEventTracker
import com.elnera.common.commontracker.status.CommonPhotoStatusFlowParam
import com.elnera.common.commontracker.status.CommonPhotoStatusImageTypeParam
import com.elnera.common.commontracker.status.CommonUploadStatusEventTracker
import com.elnera.common.commontracker.status.CommonUploadStatusFlowParam
import com.elnera.common.commontracker.status.CommonUploadStatusImageTypeParam
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutDetectionEngine
import com.elnera.common.imagequalitycheck.blackoutDetection.BlackoutResult
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.utils.isSharp
import com.elnera.soskomlap.data.firestore.datasource.KomLapFirestoreDataSource
import com.elnera.soskomlap.data.local.datasource.SoskomlapLocalDataSource
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

@Instrumented
class UploadKomLapMultipartWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams),
    KoinComponent {
    /**
     * Each dependency is resolved lazily from Koin the first time doWork touches it, not when the
     * worker is constructed.
     */
    private val configManager: ConfigManager by inject()
    private val uploadRepository: UploadRepository by inject()
    private val soskomlapLocalDataSource: SoskomlapLocalDataSource by inject()
    private val komLapFirestoreDataSource: KomLapFirestoreDataSource by inject()
    private val blurDetectionEngine: BlurDetectionEngine by inject()
    private val blackoutDetectionEngine: BlackoutDetectionEngine by inject()
    private val photoStatusEventTracker: PhotoStatusEventTracker by inject()
    private val commonUploadStatusEventTracker: CommonUploadStatusEventTracker by inject()

    /**
     * Missing string keys fall back to empty strings rather than null, so building the worker does
     * not fail when an input is absent.
     */
    private val imagePath = inputData.getString("imgPath").orEmpty()
    private val fileName = inputData.getString("fileName").orEmpty()
    private val targetFolder = inputData.getString("targetFolder").orEmpty()
    private val taskId = inputData.getInt("taskId", 0).toIntOrZero()
    private val documentId = inputData.getString("documentId").orEmpty()

    override suspend fun doWork(): Result =
        try {
            // The blur and blackout checks only feed the tracker below and never stop the upload;
            // a blackout check that returns Failure is counted as not blacked out.
            val isBlurred = !blurDetectionEngine.isSharp(imagePath)

            // get is blackout
            val isBlackout =
                when (val result = blackoutDetectionEngine.isBlackout(imagePath)) {
                    is BlackoutResult.Success -> result.isBlackout
                    is BlackoutResult.Failure -> false
                }

            // send event tracker
            photoStatusEventTracker.onPhotoStatusEvent(
                flow = CommonPhotoStatusFlowParam.SEND_KOMITE_LAPANG_TASK,
                blur = isBlurred,
                black = isBlackout,
                imageType = CommonPhotoStatusImageTypeParam.KOMITE_LAPANG_ACTIVITY,
                contentType = ContentType.IMAGE,
            )

            // Spaces in the name become underscores before upload, so "foto lahan 1.jpg" is sent
            // as "foto_lahan_1.jpg". A left result is tracked as a failed upload with the error
            // message and then retried.
            uploadRepository
                .uploadFile(
                    key = imagePath,
                    fileName = fileName.replace(" ", "_"),
                    contentType = ContentType.IMAGE,
                    folder = targetFolder,
                    tag = "SOSIALISASI"
                ).fold(
                    ifLeft = { error ->
                        commonUploadStatusEventTracker.onUploadStatusEvent(
                            flowParam = CommonUploadStatusFlowParam.SEND_KOMITE_LAPANG_TASK,
                            imageTypeParam = CommonUploadStatusImageTypeParam.KOMITE_LAPANG_ACTIVITY,
                            contentType = ContentType.IMAGE,
                            success = false,
                            note = error.message,
                        )
                        Timber.e("Upload file worker komlap got error: ${error.message}")
                        Result.retry()
                    },
                    ifRight = { data ->
                        commonUploadStatusEventTracker.onUploadStatusEvent(
                            flowParam = CommonUploadStatusFlowParam.SEND_KOMITE_LAPANG_TASK,
                            imageTypeParam = CommonUploadStatusImageTypeParam.KOMITE_LAPANG_ACTIVITY,
                            contentType = ContentType.IMAGE,
                            success = true,
                        )
                        val filePath = data?.url.orEmpty()
                        if (filePath.isEmpty()) {
                            // A right result without a URL is still tracked as a successful
                            // upload, but it is retried because there is no path to store.
                            Timber.d("Upload file worker komlap success with null data or empty url path")
                            Result.retry()
                        } else {
                            Timber.d("Upload file worker komlap success")
                            // The dotted key updates only the nested photoPath field inside
                            // payload in the document named by documentId. If this call throws,
                            // the catch below retries the whole job, and the file is uploaded
                            // again.
                            komLapFirestoreDataSource.update(documentId, mapOf("payload.photoPath" to filePath))
                            Result.success()
                        }
                    },
                )
        } catch (e: Exception) {
            // Every exception, including those from the detectors or the upload, leads to a retry
            // and never to a failure result.
            Timber.d("doWork: error $e")
            Result.retry()
        }
}
