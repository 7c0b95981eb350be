/*
 * Turns a task id into a stream of ready-to-render states for that task's check-in photo card. Two
 * sources feed `combine`: the local upload entries for the task and the task document. Every time
 * either source emits, the latest value of each goes through `resolveCard`. A pending upload entry
 * takes precedence over stored evidence. The location shown on the card is taken from the task's
 * actual location in both cases. Because `combine` waits for one value from each flow, nothing is
 * emitted until both sources have produced a value.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import android.net.Uri
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.TimeUtils
import com.elnera.common.utils.UrlConverter
import com.elnera.majelisVisitPublic.data.firestore.model.MvPayloadFirestore
import com.elnera.majelisVisitPublic.data.firestore.model.MvPhotoEvidence
import com.elnera.majelisVisitPublic.data.firestore.model.MvTaskMetadataFirestore
import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryV2
import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.elnera.ui.component.card.PhotoUploadData
import com.elnera.ui.component.card.PhotoUploadState
import com.google.firebase.firestore.ListenSource
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Reactive use case for the Majelis Visit check-in photo card.
 *
 * Combines two reactive sources:
 *   1. [UploadRepository.observeUploadFiles] → upload lifecycle (pathFile + errorMessage)
 *   2. [MvRepositoryV2.observeTask] → evidence (url + capturedAt) + actualLocation
 *
 * State machine:
 *   entity == null,  evidence?.url not blank → EDITABLE
 *   entity == null,  evidence?.url blank     → IDLE (no upload yet)
 *   entity != null,  errorMessage != null    → ERROR
 *   entity != null,  errorMessage == null    → UPLOADING
 */
class ObserveMvPhotoCardUseCase(
    private val uploadRepository: UploadRepository,
    private val mvRepositoryV2: MvRepositoryV2,
    private val urlConverter: UrlConverter,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutSuspend<Int, Flow<ResolvedMvPhotoCard>>(dispatcher) {

    /**
     * The task id is turned into a string key for both repositories, so both sources are scoped to
     * the same task.
     */
    override fun execute(param: Int): arrow.core.Either<SuperAppFailure, Flow<ResolvedMvPhotoCard>> {
        val flow = combine(
            uploadRepository.observeUploadFiles(param.toString()),
            mvRepositoryV2.observeTask(param.toString(), ListenSource.DEFAULT)
        ) { uploads: List<UploadFileEntity>, task: TaskFirestore<MvPayloadFirestore, MvTaskMetadataFirestore>? ->
            val checkInUniqueId = "${param}_checkIn"
            // The entry is matched by the id "<taskId>_checkIn", for example "42_checkIn" for task
            // 42. If several entries share that id, the first one in the list wins.
            val entity = uploads.firstOrNull { it.uniqueId == checkInUniqueId }
            resolveCard(
                entity = entity,
                evidence = task?.payload?.checkIn,
                location = task?.payload?.actualLocation,
            )
        }

        // The flow is wrapped in Right without being collected here. Any failure happens later,
        // while the flow is being collected, and is not reported as a Left by this method.
        return arrow.core.Either.Right(flow)
    }

    private fun resolveCard(
        entity: UploadFileEntity?,
        evidence: MvPhotoEvidence?,
        location: com.elnera.common.connection.model.LocationData?,
    ): ResolvedMvPhotoCard = when {
        // An upload entry, even one with an error, hides any evidence URL already stored on the
        // task.
        entity != null -> ResolvedMvPhotoCard(
            state = resolveState(entity),
            data = buildFileData(entity, location),
            errorMessage = entity.errorMessage,
        )
        // `evidence!!` cannot throw here, because a non-blank URL means `evidence` is non-null.
        evidence?.url.isNullOrBlank().not() -> ResolvedMvPhotoCard(
            state = PhotoUploadState.EDITABLE,
            data = buildEvidenceData(evidence!!, location),
        )
        else -> ResolvedMvPhotoCard(
            state = PhotoUploadState.IDLE,
            data = null,
        )
    }

    /**
     * The entry's error message alone decides between ERROR and UPLOADING.
     */
    private fun resolveState(entity: UploadFileEntity): PhotoUploadState {
        return when {
            entity.errorMessage != null -> PhotoUploadState.ERROR
            else -> PhotoUploadState.UPLOADING
        }
    }

    private fun buildFileData(
        entity: UploadFileEntity,
        location: com.elnera.common.connection.model.LocationData?,
    ): PhotoUploadData = PhotoUploadData(
        photoUri = entity.pathFile.takeIf { it.isNotBlank() }?.let { Uri.fromFile(File(it)) } ?: Uri.EMPTY,
        locationName = resolveLocationName(location),
        datetime = TimeUtils.formatDateStringWithZone(entity.capturedAt ?: "").ifEmpty { entity.capturedAt ?: "" },
        coordinates = formatCoordinates(location),
        latitude = location?.latitude ?: 0.0,
        longitude = location?.longitude ?: 0.0,
    )

    private fun buildEvidenceData(
        evidence: MvPhotoEvidence,
        location: com.elnera.common.connection.model.LocationData?,
    ): PhotoUploadData = PhotoUploadData(
        photoUri = Uri.parse(urlConverter.convertToSignedUrl(evidence.url ?: "") ?: evidence.url ?: ""),
        locationName = resolveLocationName(location),
        datetime = evidence.capturedAt
            ?.let { TimeUtils.formatDateStringWithZone(it).takeIf { it.isNotBlank() } }
            ?: evidence.capturedAt ?: "",
        coordinates = formatCoordinates(location),
        latitude = location?.latitude ?: 0.0,
        longitude = location?.longitude ?: 0.0,
    )

    private fun resolveLocationName(
        location: com.elnera.common.connection.model.LocationData?,
    ): String {
        val coordinates = formatCoordinates(location)
        val name = location?.name
        // A blank or missing name falls back to the coordinates text, for example "-6.2, 106.8",
        // or to an empty string when there is no location.
        return if (name.isNullOrBlank()) coordinates else name
    }

    private fun formatCoordinates(
        location: com.elnera.common.connection.model.LocationData?,
    ): String {
        // Doubles are printed with their default `toString`, with no rounding.
        return location?.let { "${it.latitude}, ${it.longitude}" } ?: ""
    }

    companion object
}
