/*
 * Streams the current day's disbursement tasks from the repository and, as a side effect, queues
 * uploads for local files referenced by finished tasks. Each list emitted by the repository query
 * passes through processUploadFileCheck, which reloads every task and calls validatePayloadUrls
 * for tasks whose status TaskStatus.isDone accepts. Only contract and live-photo paths that do not
 * already start with "http" are handed to UploadManager. The task list itself is passed on
 * unchanged and wrapped in Either.Right.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.FileHelper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.repositories.DisbursementRepositoryV2
import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import com.elnera.superapppublic.data.model.DisbursementPayload
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.utils.UploadManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * UseCase that streams Disbursement Tasks from Firestore.
 */
@Deprecated("")
class GetDisbursementTasksFirestoreUseCase(
    private val repositoryV2: DisbursementRepositoryV2,
    private val dateHelperWrapper: DateHelperWrapper,
    private val fileHelper: FileHelper,
    private val uploadManager: UploadManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<GetDisbursementTasksFirestoreUseCaseParam, List<TaskView>>(dispatcher) {

    /**
     * Walks through [taskViews] and schedules uploads for the payload files of tasks whose status requires an upload check.
     */
    private suspend fun processUploadFileCheck(taskViews: List<TaskView>): List<TaskView> = coroutineScope {
        // Tasks are handled one after another in list order, with one repository lookup each, and
        // the same TaskView objects are returned, so scheduling uploads is the only effect of this
        // mapping.
        taskViews.map { task ->
            // Fetch the full task to get its status and payload
            val taskEntity = repositoryV2.getTaskById(task.documentId)

            if (taskEntity != null && TaskStatus.isDone(taskEntity.status)) {
                // The payload is cast, not checked, so a non-null payload of another type raises a
                // ClassCastException here.
                val payload = taskEntity.payload as DisbursementPayload?
                if (payload != null) {
                    // Loan and task ids are converted with toIntOrZero before they are used in the
                    // folder, task id and unique id of each upload.
                    validatePayloadUrls(
                        payload,
                        loanId = taskEntity.targetId.toIntOrZero(),
                        taskId = taskEntity.id.toIntOrZero()
                    )
                }
            }

            task
        }
    }

    /**
     * Validates and schedules uploads for media and files in the payload.
     */
    private suspend fun validatePayloadUrls(payload: DisbursementPayload, loanId: Int, taskId: Int) {

        // 1. Contract – if finalPath is NOT already a URL
        payload.contract?.finalPath?.let { path ->
            if (!path.startsWith("http", ignoreCase = true)) {
                // A path beginning with "http" in any letter case counts as already uploaded and
                // is skipped; any other path is turned into a file so its name can be used as
                // pathName.
                val file = fileHelper.toFile(path)
                val fileName = fileHelper.getFileName(file)
                val content = UploadFileEntity(
                    taskId = taskId.toString(),
                    pathName = fileName,
                    pathFile = path,
                    contentType = ContentType.FILE,
                    targetFolder = "loanId/$loanId",
                    callbackType = "DISBURSEMENT",
                    handlerCallback = "disbursementLoaUpload",
                    uniqueId = "${taskId}_${payload.contract?.finalPath ?: ""}"
                )

                uploadManager.scheduleUpload(
                    entity = content
                )
            }
        }

        // 2. Agreement – disbLivePhotoUrl
        payload.agreement?.let { agreement ->
            val url = agreement.disbLivePhotoUrl
            if (url != null && !url.startsWith("http", ignoreCase = true)) {
                // The file name depends on the current timestamp, so two checks of the same task
                // can produce different names; for loanId 42 it ends in
                // "_Live-Photo-GradLoan-Disbursement_42.jpeg".
                val imageFileName = "${dateHelperWrapper.formatTimestamp()}_Live-Photo-GradLoan-Disbursement_$loanId.jpeg"
                val content = UploadFileEntity(
                    taskId = taskId.toString(),
                    pathName = imageFileName,
                    pathFile = url,
                    contentType = ContentType.IMAGE,
                    targetFolder = "loanId/$loanId",
                    callbackType = "DISBURSEMENT",
                    handlerCallback = "disbursementSelfieUpload",
                    uniqueId = "${taskId}_${payload.contract?.finalPath ?: ""}"
                )

                uploadManager.scheduleUpload(
                    entity = content
                )
            }
        }
    }

    /**
     * The date range is computed once, when execute is called, not on each collection, so a flow
     * collected later still queries the day captured here.
     */
    override fun execute(param: GetDisbursementTasksFirestoreUseCaseParam): Flow<Either<SuperAppFailure, List<TaskView>>> {
        /**
         * Calculate date range
         * startAt: date from the helper's default date parts
         * endAt: end of the day (23:59:59)
         */
        val startAt = dateHelperWrapper.formatDateFromParts()
        // endAt uses the same helper with 23, 59 and 59 passed in, giving the last second of the
        // range.
        val endAt = dateHelperWrapper.formatDateFromParts(23, 59, 59)

        Timber.d("Fetching disbursement tasks from $startAt to $endAt with source ${param.source}")

        // The flow is cold: the repository is not queried until a collector starts, and each new
        // task list triggers another round of upload checks before it is emitted.
        return flow {
            repositoryV2.observeTasksByQuery(
                startDate = startAt,
                endDate = endAt,
                source = param.source
            ).map { tasks ->
                processUploadFileCheck(tasks)
            }.collect { tasks ->
                Timber.d("Disbursement tasks result: ${tasks.size} items")
                // Only Right values are emitted here; exceptions from the repository or from the
                // upload checks are not turned into Left by this method.
                emit(Either.Right(tasks))
            }
        }
    }
}
