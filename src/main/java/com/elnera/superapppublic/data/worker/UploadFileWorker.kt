/*
 * Processes queued file uploads as a WorkManager background job, then reschedules itself. doWork
 * loads the pending batch through getAndDeleteUploadFilesUseCase and passes each task in turn to
 * processTask. processTask sends a successful upload to its callback handler and then deletes the
 * task. It sends a failure to a mode-specific path that either bumps the task's retry count or
 * gives up on it. Database writes on these paths go through executeWithRetry, which retries with a
 * doubling delay. A run that finds tasks ends by enqueueing the next run under one unique name.
 */
package com.elnera.superapppublic.data.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import arrow.core.Either
import com.elnera.common.extensions.isTrue
import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import com.elnera.superapppublic.data.local.enums.UploadMode
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.elnera.superapppublic.domain.usecase.DeletedUploadFileTaskUseCase
import com.elnera.superapppublic.domain.usecase.DeletedUploadFileTaskUseCaseParam
import com.elnera.superapppublic.domain.usecase.GetAndDeleteUploadFilesUseCase
import com.elnera.superapppublic.domain.usecase.UpdateUploadFileUseCase
import com.elnera.superapppublic.domain.usecase.UpdateUploadFileUseCaseParam
import com.elnera.superapppublic.domain.usecase.UploadFileUseCase
import com.elnera.superapppublic.domain.usecase.UploadFileUseCaseParam
import com.elnera.superapppublic.helper.UploadHandlerRegistry
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * A CoroutineWorker that also reads its dependencies from Koin, so WorkManager can build it with
 * only a context and parameters.
 */
@Instrumented
class UploadFileWorker(
    private val appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params), KoinComponent {

    /**
     * These use cases and the registry are resolved lazily through Koin's inject on first use, not
     * when the worker is constructed.
     */
    private val getAndDeleteUploadFilesUseCase by inject<GetAndDeleteUploadFilesUseCase>()
    private val uploadFileUseCase by inject<UploadFileUseCase>()
    private val updateUploadFileUseCase by inject<UpdateUploadFileUseCase>()
    private val deletedUploadFileTaskUseCase by inject<DeletedUploadFileTaskUseCase>()
    private val uploadHandlerRegistry by inject<UploadHandlerRegistry>()
    private val uploadRepository: UploadRepository by inject()


    companion object {
        // This is the unique work name. Paired with REPLACE, it keeps at most one queued chain of
        // this worker.
        private const val WORKER_UPLOAD_NAME = "WORKER_UPLOAD_NAME"
    }

    /**
     * The work runs on the IO dispatcher. A Left from the loader fails the run. A null or empty
     * batch succeeds without enqueueing another run, so the chain stops until something else
     * enqueues this worker.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val uploadFilesEither = getAndDeleteUploadFilesUseCase()

            when (uploadFilesEither) {
                is Either.Left -> {
                    Timber.e("Failed to get upload tasks")
                    return@withContext Result.failure()
                }
                is Either.Right -> {
                    val tasks = uploadFilesEither.value

                    if (tasks.isNullOrEmpty()) {
                        Timber.d("No upload tasks found to process")
                        return@withContext Result.success()
                    }

                    Timber.d("Processing ${tasks.size} upload tasks")

                    // Tasks are handled one after another. An exception from one task is logged
                    // and skipped, so the rest of the batch still runs.
                    for (task in tasks) {
                        try {
                            processTask(task)
                        } catch (e: Exception) {
                            Timber.e(e, "Error processing task: ${task.pathName}")
                            // Continue with next task instead of failing completely
                        }
                    }
                }
            }

            // This point is reached only after a non-empty batch, so only such a batch schedules
            // the next run.
            enqueueUploadWork()
            Result.success()

        } catch (e: Exception) {
            Timber.e(e, "Unhandled error in UploadFileWorker")
            Result.failure()
        }
    }

    private suspend fun processTask(task: UploadFileEntity) {
        try {
            // When the task's mode reports observable, callbackType is passed as null. Other modes
            // pass the stored callback type.
            val uploadParam = UploadFileUseCaseParam(
                pathName = task.pathName,
                pathFile = task.pathFile,
                contentType = task.contentType,
                targetFolder = task.targetFolder,
                callbackType = if (task.uploadMode?.isObservable.isTrue()) null else task.callbackType,
            )

            // A Right with no value, or with a null url, reaches the success path as an empty URL
            // string.
            when (val result = uploadFileUseCase.invoke(uploadParam)) {
                is Either.Right -> handleSuccessfulUpload(task, result.value?.url.orEmpty())
                is Either.Left -> handleFailedUpload(task, result.value.message)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error processing task: ${task.pathName}")
        }
    }

    private suspend fun handleSuccessfulUpload(task: UploadFileEntity, urlPath: String) {
        try {
            // A null callbackType is looked up as an empty key. If no handler is found, no
            // callback runs, but the task is still deleted below.
            val uploadHandler = uploadHandlerRegistry.findHandler(task.callbackType ?: "")
            // The handler runs before deletion. If it throws, the catch below logs the error and
            // the task is not deleted.
            uploadHandler?.handleResult(urlPath,task.taskId,task.handlerCallback ?: "")

            delay(50)

            // Delete task with retry for database lock
            executeWithRetry {
                deletedUploadFileTaskUseCase.invoke(DeletedUploadFileTaskUseCaseParam(task.uniqueId ?: ""))
            }

            Timber.d("Successfully uploaded and deleted task: ${task.uniqueId}")
        } catch (e: Exception) {
            Timber.e(e, "Error handling successful upload: ${task.pathName}")
        }
    }

    private suspend fun handleFailedUpload(task: UploadFileEntity, errorMessage: String) {
        try {
            // A null uploadMode, or any mode other than OBSERVABLE, takes the fire-and-forget
            // path.
            when (task.uploadMode) {
                UploadMode.OBSERVABLE -> handleObservableFailure(task, errorMessage)
                else -> handleFireAndForgetFailure(task, errorMessage)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error handling failed upload: ${task.pathName}")
        }
    }

    private suspend fun handleObservableFailure(task: UploadFileEntity, errorMessage: String) {
        val maxRetries = 3

        // Example: failures at retryCount 0, 1 and 2 raise it to 1, 2 and 3. The next failure, at
        // retryCount 3, stores the error message as the upload URL instead.
        if (task.retryCount < maxRetries) {
            // Update retry count for observable tasks
            executeWithRetry {
                updateUploadFileUseCase.invoke(
                    param = UpdateUploadFileUseCaseParam(
                        uniqueId = task.uniqueId ?: "",
                        retryCount = task.retryCount + 1
                    )
                )
            }
            Timber.d("Observable task retry scheduled (${task.retryCount + 1}/$maxRetries): ${task.pathName}")
        } else {
            // Mark as permanently failed for observable tasks
            uploadRepository.updateUploadUrl(task.uniqueId ?: "", errorMessage)
            Timber.d("Observable task permanently failed: ${task.pathName} msg=$errorMessage")
        }
    }

    private suspend fun handleFireAndForgetFailure(task: UploadFileEntity, errorMessage: String) {
        val maxRetries = 2

        // Example: failures at retryCount 0 and 1 raise it to 1 and 2. The next failure, at
        // retryCount 2, deletes the task.
        if (task.retryCount < maxRetries) {
            // Update retry count for fire & forget tasks
            executeWithRetry {
                updateUploadFileUseCase.invoke(
                    param = UpdateUploadFileUseCaseParam(
                        uniqueId = task.uniqueId ?: "",
                        retryCount = task.retryCount + 1
                    )
                )
            }
            Timber.d("Updated retry count for: ${task.pathName} msg=$errorMessage")
        } else {
            // Delete task after max retries for fire & forget
            executeWithRetry {
                deletedUploadFileTaskUseCase.invoke(DeletedUploadFileTaskUseCaseParam(task.uniqueId ?: ""))
            }
            Timber.d("Deleted fire-and-forget task after max retries: ${task.pathName}")
        }
    }

    private fun enqueueUploadWork() {

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()


        // The next run waits 5 seconds after enqueueing and needs a connected network before it
        // starts.
        val workRequest = OneTimeWorkRequestBuilder<UploadFileWorker>()
            .setInitialDelay(5, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .build()

        // REPLACE swaps out any existing work queued under the same name for this request.
        WorkManager.getInstance(appContext).enqueueUniqueWork(
            WORKER_UPLOAD_NAME,
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

    /**
     * With the defaults, up to 3 attempts are made, with waits of 200 ms and then 400 ms between
     * them. The delay doubles after each failure.
     */
    private suspend fun <T> executeWithRetry(
        maxRetries: Int = 3,
        delayMs: Long = 200,
        block: suspend () -> T,
    ): T {
        var currentDelay = delayMs

        repeat(maxRetries) { attempt ->
            try {
                // This return leaves executeWithRetry itself, not only the lambda, because repeat
                // is inline.
                return block()
            } catch (e: Exception) {
                // Only a non-lock error on the last attempt is rethrown directly
                if (e.message?.contains("database is locked") == true || attempt < maxRetries - 1) {
                    Timber.e("Database operation failed (attempt ${attempt + 1}/$maxRetries), retrying...")
                    delay(currentDelay)
                    currentDelay *= 2 // Exponential backoff
                } else {
                    throw e
                }
            }
        }
        // This line is reached only when the final attempt failed with the lock message.
        throw IllegalStateException("Retry failed after $maxRetries attempts")
    }
}
