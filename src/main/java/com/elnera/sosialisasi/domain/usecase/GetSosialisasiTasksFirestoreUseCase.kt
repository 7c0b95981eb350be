/*
 * Streams the tasks in a date window from SosialisasiRepositoryV2 and turns each one into a
 * TaskView. On each emission it reformats the legacy start and end dates and reads the area name
 * from the payload. For completed tasks it also sends the local photo either to UploadManager or
 * to the repository, depending on a ConfigManager flag.
 */
package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasi
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.utils.UploadManager
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

@Deprecated("")
class GetSosialisasiTasksFirestoreUseCase(
    private val repositoryV2: SosialisasiRepositoryV2,
    private val dateHelperWrapper: DateHelperWrapper,
    private val remoteConfigUtils: ConfigManager,
    private val uploadManager: UploadManager,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseFlow<GetSosialisasiTasksFirestoreUseCaseParam, List<TaskView>>(dispatcher) {

    override fun execute(param: GetSosialisasiTasksFirestoreUseCaseParam): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // The window runs from formatDateFromParts with its default parts to the same call with
        // 23, 59, 59.
        val startDate = dateHelperWrapper.formatDateFromParts()
        val endDate = dateHelperWrapper.formatDateFromParts(23, 59, 59)

        // The catch sits before map, so a repository error becomes an empty list that map wraps as
        // Right(emptyList()), not a failure, and the stream then completes.
        return repositoryV2.observeTasks(
            startAt = startDate,
            endAt = endDate,
            source = param.source
        )
            .catch { emit(emptyList()) }
            .map { tasks ->
                val taskViews = tasks.map { task ->
                    val newStartDate = dateHelperWrapper.parseLegacyDate(task.startDateTime)
                    val newEndDate = dateHelperWrapper.parseLegacyDate(task.endDateTime)
                    val areaName = task.payload?.areaName.orEmpty()

                    // Upload the local photo if task is completed
                    if (task.status == TaskStatus.COMPLETED) {
                        // This runs inside map, so every emission repeats it for each completed
                        // task, and because uploadPhoto suspends, building the list waits for it.
                        uploadPhoto(task)
                    }

                    // When parseLegacyDate returns null, the original string is kept unchanged.
                    task.copy(
                        startDateTime = newStartDate?.let { dateHelperWrapper.formatLegacyDate(it) } ?: task.startDateTime,
                        endDateTime = newEndDate?.let { dateHelperWrapper.formatLegacyDate(it) } ?: task.endDateTime
                    )
                        .toTaskView(areaName)
                }

                Either.Right(taskViews)
            }
    }

    private suspend fun uploadPhoto(task: TaskFirestore<PayloadSosialisasi, JsonObject>) {
        val targetPath = "sosialisasi/${task.targetId}"
        val fileName = "${dateHelperWrapper.formatTimestamp()}_FotoSosialisasi_${task.payload?.areaName}.jpeg"
        val localPath = task.payload?.photoPath

        if (localPath != null && localPath.isNotNullOrEmpty() && !localPath.startsWith("http")) {
            if (remoteConfigUtils.isInAppReviewEnabled) {
                // Joins documentId and local path, e.g. "abc_/storage/x.jpeg", so the same task
                // and photo give the same uniqueId on every emission.
                val uploadKey = "${task.documentId.orEmpty()}_$localPath"
                uploadManager.scheduleUpload(
                    UploadFileEntity(
                        taskId = task.documentId.orEmpty(),
                        pathName = fileName,
                        pathFile = localPath,
                        contentType = ContentType.IMAGE,
                        targetFolder = targetPath,
                        callbackType = "SOSIALISASI",
                        handlerCallback = "SOSIALISASI",
                        uniqueId = uploadKey,
                    )
                )
            } else {
                // A targetId that toIntOrZero cannot read is passed as 0.
                repositoryV2.updateTaskPayload(
                    fileName,
                    localPath,
                    targetPath,
                    task.documentId.orEmpty(),
                    task.targetId.toIntOrZero(),
                )
            }
        }
    }
}
