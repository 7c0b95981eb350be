/*
 * Builds a live check-in photo card for one home visit by merging locally tracked upload files
 * with the check-in evidence stored in Firestore. The execute method picks either the schedule
 * stream or the task stream for the visit, then combines it with the upload-file stream. Each
 * combined emission becomes a card through buildCard. A local upload entity takes priority over
 * remote evidence, and remote evidence takes priority over an empty idle card. The two data
 * helpers share the same location and date formatting and differ only in where the image URI comes
 * from.
 */
package com.elnera.homevisit.domain.usecase

import android.net.Uri
import androidx.core.net.toUri
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.TimeUtils
import com.elnera.common.utils.UrlConverter
import com.elnera.homevisit.data.firestore.model.HvPhotoEvidence
import com.elnera.homevisit.domain.model.HomeVisitSource
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.elnera.ui.component.card.PhotoUploadData
import com.elnera.ui.component.card.PhotoUploadState
import com.google.firebase.firestore.ListenSource
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class ObserveHvPhotoCardUseCase(
    private val uploadRepository: UploadRepository,
    private val homeVisitRepository: HomeVisitRepositoryV2,
    private val urlConverter: UrlConverter,
    private val shouldReadHomeVisitFirestore: ShouldReadHomeVisitFirestoreUseCase,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, Flow<ResolvedHvPhotoCard>>(dispatcher) {

    /**
     * Always returns Right. The same id, turned into a string, keys both repository streams. The
     * combined flow emits only after each source has emitted once, then again whenever either
     * source emits.
     */
    override suspend fun execute(param: Int): Either<SuperAppFailure, Flow<ResolvedHvPhotoCard>> {
        // A failed lookup falls back to reading the task document
        val (_, source) = shouldReadHomeVisitFirestore(param).getOrNull()
            ?: Pair(false, HomeVisitSource.NONE)

        // Only SCHEDULE reads the schedule document; NONE and every other source read the task
        // document.
        val payloadFlow = if (source == HomeVisitSource.SCHEDULE) {
            homeVisitRepository
                .getFlowSchedule(param.toString(), ListenSource.DEFAULT)
                .map { it?.payload }
        } else {
            homeVisitRepository
                .observeTask(param.toString(), ListenSource.DEFAULT)
                .map { it?.payload }
        }

        return Either.Right(
            combine(
                uploadRepository.observeUploadFiles(param.toString()),
                payloadFlow
            ) { uploadFiles, payload ->
                val checkInEntity = uploadFiles.firstOrNull {
                    // For param 42 this matches the uniqueId "42_checkIn". If several entities
                    // match, the first one in the list wins.
                    it.uniqueId == "${param}_checkIn"
                }
                val checkIn = payload?.checkIn
                val actualLocation = payload?.actualLocation
                // The location is copied onto the card after building it, so even the IDLE card
                // with null data still carries it.
                buildCard(checkInEntity, checkIn, actualLocation).copy(actualLocation = actualLocation)
            }
        )
    }

    private fun buildCard(
        uploadEntity: UploadFileEntity?,
        existing: HvPhotoEvidence?,
        location: LocationData?
    ): ResolvedHvPhotoCard {
        return when {
            // A local upload, whether pending or failed, hides any evidence that was already
            // saved.
            uploadEntity != null -> ResolvedHvPhotoCard(
                state = uploadState(uploadEntity),
                data = entityCardData(uploadEntity, location),
                errorMessage = uploadEntity.errorMessage
            )

            // Evidence with a null or blank url counts as absent, so the card falls through to
            // IDLE.
            existing != null && !existing.url.isNullOrBlank() -> ResolvedHvPhotoCard(
                state = PhotoUploadState.EDITABLE,
                data = evidenceCardData(existing, location)
            )

            else -> ResolvedHvPhotoCard(
                state = PhotoUploadState.IDLE,
                data = null
            )
        }
    }

    private fun evidenceCardData(
        existing: HvPhotoEvidence,
        location: LocationData?
    ): PhotoUploadData {
        val fallbackUrl = existing.url ?: ""

        // A location of latitude -6.2 and longitude 106.8 gives "-6.2, 106.8". With no location
        // this is empty.
        val coordinateText = location?.let {
            "${it.latitude}, ${it.longitude}"
        }.orEmpty()

        // The place name is preferred, and a blank name falls back to the coordinate text.
        val secondaryText = location
            ?.name
            ?.takeIf { it.isNotBlank() }
            ?: coordinateText

        // If formatting yields a blank result, the raw capturedAt string is shown unchanged.
        val formattedDateText = existing.capturedAt
            ?.let { TimeUtils.formatDateStringWithZone(it) }
            ?.takeIf { it.isNotBlank() }
            ?: existing.capturedAt.orEmpty()

        // The signed URL is used when the converter returns one; otherwise the raw url is parsed.
        // A missing location gives coordinates 0.0, 0.0.
        return PhotoUploadData(
            urlConverter.convertToSignedUrl(fallbackUrl)?.toUri() ?: fallbackUrl.toUri(),
            secondaryText,
            formattedDateText,
            coordinateText,
            location?.latitude ?: 0.0,
            location?.longitude ?: 0.0
        )
    }


    private fun entityCardData(
        entity: UploadFileEntity,
        location: LocationData?
    ): PhotoUploadData {

        // A blank local path gives Uri.EMPTY instead of a file URI.
        val imageUri = entity.pathFile
            .takeIf { it.isNotBlank() }
            ?.let { File(it).toUri() }
            ?: Uri.EMPTY

        val coordinateText = location?.let {
            "${it.latitude}, ${it.longitude}"
        }.orEmpty()

        val secondaryText = location
            ?.name
            ?.takeIf { it.isNotBlank() }
            ?: coordinateText

        // Here only an empty formatted result falls back to the raw string, whereas
        // evidenceCardData also falls back on a blank one.
        val formattedDateText = entity.capturedAt
            ?.let { TimeUtils.formatDateStringWithZone(it) }
            ?.takeIf { it.isNotEmpty() }
            ?: entity.capturedAt.orEmpty()

        return PhotoUploadData(
            imageUri,
            secondaryText,
            formattedDateText,
            coordinateText,
            location?.latitude ?: 0.0,
            location?.longitude ?: 0.0
        )
    }

    /**
     * Any non-null errorMessage, even an empty one, means ERROR. Otherwise the entity is shown as
     * still uploading.
     */
    private fun uploadState(entity: UploadFileEntity): PhotoUploadState =
        when {
            entity.errorMessage != null -> PhotoUploadState.ERROR
            else -> PhotoUploadState.UPLOADING
        }

    companion object
}
