/*
 * Watches today's upload records and queues photo uploads for records whose photos are not yet
 * stored remotely. The execute method gets today's date range, collects the record flow and checks
 * each record. A record is handled only when at least one of its two photos does not start with
 * "https" and no upload file is yet stored under its document id. Each such photo becomes an
 * upload entity with a timestamped file name, a folder per target id and a unique id per document
 * and photo. The entity is then handed to the upload manager.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.toDateRange
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.monitoring.domain.model.MonusUploadFileDomain
import com.elnera.monitoring.domain.repository.MonitoringRepositoryV2
import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.elnera.superapppublic.utils.UploadManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest

class ListenMonusCompletedFirestoreUseCase(
    private val repositoryV2: MonitoringRepositoryV2,
    private val uploadRepository: UploadRepository,
    private val uploadManager: UploadManager,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutParam<Unit>(dispatcher) {

    private fun photoLabel(fieldName: String): String = when (fieldName) {
        "photo_client_selfie" -> "FotoSelfieBPdenganMitra"
        "photo_client_business" -> "FotoUsaha"
        else -> "Foto"
    }

    /**
     * For example, epoch millis 123, field "photo_client_selfie", branch "Main Hub" and target 42
     * give "123_FotoSelfieBPdenganMitra_Main-Hub_42.jpeg". A null branch leaves an empty segment,
     * as in "123_Foto__42.jpeg". Unknown field names fall back to the label "Foto".
     */
    private fun buildFileName(
        fieldName: String,
        branchName: String?,
        targetId: Int
    ): String {
        val now = dateHelperWrapper.getEpochMillis().toString()
        val label = photoLabel(fieldName)

        val branch = (branchName ?: "").replace(" ", "-")

        return "${now}_${label}_${branch}_${targetId}.jpeg"
    }

    private fun buildUploadFileEntity(
        domain: MonusUploadFileDomain,
        fieldName: String,
        photoUrl: String
    ): UploadFileEntity {
        val fileName = buildFileName(fieldName, domain.branchName, domain.targetId)
        // Joining the document id with the photo path keeps the selfie and business uploads of one
        // document apart.
        val localId = "${domain.documentId}_$photoUrl"
        return UploadFileEntity(
            taskId = domain.documentId,
            pathName = fileName,
            pathFile = photoUrl,
            contentType = ContentType.IMAGE,
            targetFolder = "monusloan/${domain.targetId}",
            callbackType = "MU",
            handlerCallback = "MU",
            uniqueId = localId
        )
    }

    /**
     * One stored upload file under the document id is enough to skip the whole document. So once
     * either photo is recorded, this use case queues neither photo again.
     */
    private suspend fun isAlreadyScheduled(documentId: String): Boolean {
        return uploadRepository.getUploadFiles(documentId).isNotEmpty()
    }

    private fun hasHttpsPhotos(domain: MonusUploadFileDomain): Boolean {
        return domain.photoClientSelfie.startsWith("https") &&
            domain.photoClientBusiness.startsWith("https")
    }

    /**
     * Checks each photo on its own. For example, an https selfie with a local business path queues
     * only the business photo.
     */
    private suspend fun scheduleMissingUploads(domain: MonusUploadFileDomain) {
        if (!domain.photoClientSelfie.startsWith("https")) {
            val entity = buildUploadFileEntity(domain, "photo_client_selfie", domain.photoClientSelfie)
            uploadManager.scheduleUpload(entity)
        }
        if (!domain.photoClientBusiness.startsWith("https")) {
            val entity = buildUploadFileEntity(domain, "photo_client_business", domain.photoClientBusiness)
            uploadManager.scheduleUpload(entity)
        }
    }

    override suspend fun execute(): Either<SuperAppFailure, Unit> {
        val dateRange = TaskSchedule.TODAY.toDateRange(dateHelperWrapper)
        // collectLatest cancels work on the previous list when a new list arrives, so a loop can
        // stop partway through.
        repositoryV2.observeUploadFiles(
            startAt = dateRange.startDate,
            endAt = dateRange.endDate
        ).collectLatest { domains ->
            domains.forEach { domain ->
                if (!hasHttpsPhotos(domain) && !isAlreadyScheduled(domain.documentId)) {
                    scheduleMissingUploads(domain)
                }
            }
        }
        // Reached only after the observed flow completes, since collectLatest suspends until then.
        return Either.Right(Unit)
    }
}
