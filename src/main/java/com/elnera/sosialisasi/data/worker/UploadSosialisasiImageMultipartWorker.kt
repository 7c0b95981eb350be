/*
 * Runs as a background coroutine job that uploads one sosialisasi image from a local path, first
 * checking it for blur and blackout and reporting both to the photo-status tracker. The upload
 * result decides the outcome. An error or an empty returned URL asks WorkManager to retry. A
 * non-empty URL is saved against the task through the local data source before the job succeeds.
 * Dependencies are resolved through Koin on first use inside doWork, and a run-count check at the
 * start caps how many times the job retries.
 */
package com.elnera.sosialisasi.data.worker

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
import com.elnera.sosialisasi.data.local.datasource.SosialisasiLocalDataSource
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

@Instrumented
class UploadSosialisasiImageMultipartWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    private val uploadRepository: UploadRepository by inject()

    private val localDataSource: SosialisasiLocalDataSource by inject()

    private val blurDetectionEngine: BlurDetectionEngine by inject()
    private val blackoutDetectionEngine: BlackoutDetectionEngine by inject()

    private val photoStatusEventTracker: PhotoStatusEventTracker by inject()
    private val commonUploadStatusEventTracker: CommonUploadStatusEventTracker by inject()

    override suspend fun doWork(): Result {

        // Missing input keys are not rejected here; their defaults are passed on as-is to the
        // detection engines, the upload and the local save.
        val imgPath = inputData.getString("imgPath") ?: ""
        val fileName = inputData.getString("fileName") ?: ""
        val taskId = inputData.getInt("taskId", 0).toIntOrZero()
        val targetFolder = inputData.getString("targetFolder") ?: ""

        // runAttemptCount is 0 on the first run, so runs 0, 1 and 2 do the work; the run where the
        // count reaches 3 fails permanently without checking or uploading anything.
        if (runAttemptCount >= 3) {
            Timber.e("Upload file worker sosialisasi failed")
            return Result.failure()
        }

        Timber.d("Upload file worker sosialisasi started with filename: $fileName")

        return try {
            val isSharpValue = blurDetectionEngine.isSharp(
                path = imgPath,
            )

            val blackoutResult = blackoutDetectionEngine.isBlackout(imgPath)

            // A blackout detector failure is reported as not black, so a detector error never
            // stops the upload.
            val isBlackout = when (blackoutResult) {
                is BlackoutResult.Success -> blackoutResult.isBlackout
                is BlackoutResult.Failure -> false
            }

            // Image quality is only reported here, with blur sent as the inverse of sharpness;
            // neither result blocks the upload.
            photoStatusEventTracker.onPhotoStatusEvent(
                flow = CommonPhotoStatusFlowParam.SEND_SOSIALISASI_TASK,
                blur = !isSharpValue,
                black = isBlackout,
                imageType = CommonPhotoStatusImageTypeParam.SOSIALISASI_ACTIVITY,
                contentType = ContentType.IMAGE,
            )

            // Spaces in the file name become underscores, for example "foto kegiatan 1.jpg" is
            // sent as "foto_kegiatan_1.jpg".
            val result = uploadRepository.uploadFile(
                imgPath,
                fileName.replace(" ", "_"),
                ContentType.IMAGE,
                targetFolder,
                "SOSIALISASI",
            )

            return when (result) {
                is Either.Left -> {
                    commonUploadStatusEventTracker.onUploadStatusEvent(
                        flowParam = CommonUploadStatusFlowParam.SEND_SOSIALISASI_TASK,
                        imageTypeParam = CommonUploadStatusImageTypeParam.SOSIALISASI_ACTIVITY,
                        contentType = ContentType.IMAGE,
                        success = false,
                        note = result.value.message,
                    )
                    Timber.e("Upload file worker sosialisasi got error: ${result.value.message}")
                    // Each retry raises runAttemptCount, moving the job toward the cap checked at
                    // the start.
                    Result.retry()
                }

                is Either.Right -> {
                    val data = result.value

                    // The success event is sent before the URL is checked, so a run that returns
                    // an empty URL is still reported as a successful upload, even though it then
                    // retries.
                    commonUploadStatusEventTracker.onUploadStatusEvent(
                        flowParam = CommonUploadStatusFlowParam.SEND_SOSIALISASI_TASK,
                        imageTypeParam = CommonUploadStatusImageTypeParam.SOSIALISASI_ACTIVITY,
                        contentType = ContentType.IMAGE,
                        success = true,
                    )

                    // Both a null response and a null url collapse to an empty string, so both
                    // take the retry branch below.
                    val urlPath = data?.url.orEmpty()

                    // Validate the url path of the uploaded file
                    if (urlPath.isEmpty()) {
                        Timber.d("Upload file worker sosialisasi success with null data or empty url path")
                        return Result.retry()
                    }

                    // Save the uploaded url path for the task
                    Timber.d("Upload file worker sosialisasi success")
                    // The uploaded URL is stored for the task identified by taskId, and only after
                    // a non-empty URL has been confirmed.
                    localDataSource.updateTaskScheduleDate(taskId, urlPath)
                    Result.success()
                }
            }

        } catch (e: Exception) {
            // Exceptions from detection, tracking, upload or the local save all end in a retry
            // rather than an immediate failure.
            Timber.e("Upload file worker sosialisasi got error: $e")
            return Result.retry()
        }
    }
}
