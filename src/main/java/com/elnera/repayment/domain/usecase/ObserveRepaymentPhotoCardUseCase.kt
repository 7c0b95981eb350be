/*
 * Builds the photo card for a repayment's check-in photo by combining the device's upload-file
 * records with the live Firestore task document. Each time either source emits, execute picks the
 * upload entry whose uniqueId is the repayment id plus "_checkIn" and reads the check-in evidence
 * and actual location from the task payload. buildCard then chooses one source: a local upload
 * entry first, then remote evidence with a non-blank URL, and otherwise an idle card with no data.
 * Both photo-data builders share the same location label and coordinate formatting.
 */
package com.elnera.repayment.domain.usecase

import android.net.Uri
import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.connection.model.LocationData
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.TimeUtils
import com.elnera.common.utils.UrlConverter
import com.elnera.repayment.data.remote.model.firestore.RepaymentPhotoEvidence
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.elnera.repayment.helper.mapPhotoUploadError
import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.elnera.ui.component.card.PhotoUploadData
import com.elnera.ui.component.card.PhotoUploadState
import com.google.firebase.firestore.ListenSource
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import java.io.File

@Instrumented
class ObserveRepaymentPhotoCardUseCase(
    private val uploadRepository: UploadRepository,
    private val repaymentRepositoryV2: RepaymentRepositoryV2,
    private val urlConverter: UrlConverter,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutSuspend<Int, Flow<ResolvedPhotoCard>>(dispatcher) {

    /**
     * The result is always wrapped in Right, so failures inside either flow are not turned into a
     * SuperAppFailure here. combine produces nothing until both flows have emitted at least once.
     */
    override fun execute(params: Int): Either<SuperAppFailure, Flow<ResolvedPhotoCard>> {
        val repaymentId = params
        return Either.Right(
            combine(
                uploadRepository.observeUploadFiles(repaymentId.toString()),
                repaymentRepositoryV2.getFlowTaskById(repaymentId, ListenSource.DEFAULT),
            ) { uploadFiles, firestoreEntity ->
                val uniqueId = "${repaymentId}_checkIn"
                // Only the check-in upload matches; if several entries share that id, find returns
                // the first.
                val uploadFile = uploadFiles.find { it.uniqueId == uniqueId }
                val payload = firestoreEntity?.payload
                val evidence = payload?.checkIn
                val location = payload?.actualLocation
                buildCard(uploadFile, evidence, location)
            },
        )
    }

    private fun buildCard(
        uploadFile: UploadFileEntity?,
        evidence: RepaymentPhotoEvidence?,
        location: LocationData?,
    ): ResolvedPhotoCard =
        when {
            // A local upload entry takes priority over remote evidence, so the card shows
            // uploading or error even when Firestore already holds a URL.
            uploadFile != null -> ResolvedPhotoCard(
                state = resolveUploadState(uploadFile),
                data = buildUploadPhotoData(uploadFile, location),
                errorMessage = mapPhotoUploadError(uploadFile.errorMessage),
            )

            // The == true check sends a null evidence, a null URL or a blank URL to the IDLE
            // branch.
            evidence?.url?.isNotBlank() == true -> ResolvedPhotoCard(
                state = PhotoUploadState.EDITABLE,
                data = buildEvidencePhotoData(evidence, location),
            )

            else -> ResolvedPhotoCard(state = PhotoUploadState.IDLE, data = null)
        }

    /**
     * Any non-null errorMessage, even an empty one, gives ERROR.
     */
    private fun resolveUploadState(uploadFile: UploadFileEntity): PhotoUploadState =
        if (uploadFile.errorMessage != null) PhotoUploadState.ERROR else PhotoUploadState.UPLOADING

    private fun buildEvidencePhotoData(
        evidence: RepaymentPhotoEvidence,
        location: LocationData?,
    ): PhotoUploadData {
        val rawUrl = evidence.url.orEmpty()
        // When signing returns null, the unsigned URL is used instead; buildCard has already
        // ensured it is not blank.
        val photoUrl = urlConverter.convertToSignedUrl(rawUrl) ?: evidence.url.orEmpty()
        // A blank formatted result falls back to the raw timestamp, and a missing capturedAt gives
        // an empty string.
        val capturedAt = evidence.capturedAt?.let { raw ->
            TimeUtils.formatDateStringWithZone(raw).takeIf { it.isNotBlank() } ?: raw
        }.orEmpty()
        return PhotoUploadData(
            photoUri = Uri.parse(photoUrl),
            locationName = resolveLocationLabel(location),
            datetime = capturedAt,
            coordinates = formatCoordinates(location),
            latitude = location?.latitude ?: 0.0,
            longitude = location?.longitude ?: 0.0,
        )
    }

    private fun buildUploadPhotoData(
        uploadFile: UploadFileEntity,
        location: LocationData?,
    ): PhotoUploadData {
        // A blank path gives Uri.EMPTY instead of a file URI.
        val photoUrl = uploadFile.pathFile.takeIf { it.isNotBlank() }
            ?.let { path -> Uri.fromFile(File(path)) }
            ?: Uri.EMPTY
        val rawCapturedAt = uploadFile.capturedAt.orEmpty()
        // Only an empty formatted result falls back to the raw string, unlike the isNotBlank check
        // in the evidence builder.
        val formattedCapturedAt = TimeUtils.formatDateStringWithZone(rawCapturedAt)
            .takeIf { it.isNotEmpty() }
            ?: rawCapturedAt
        return PhotoUploadData(
            photoUri = photoUrl,
            locationName = resolveLocationLabel(location),
            datetime = formattedCapturedAt,
            coordinates = formatCoordinates(location),
            latitude = location?.latitude ?: 0.0,
            longitude = location?.longitude ?: 0.0,
        )
    }

    /**
     * A blank or missing name falls back to coordinates; for example, latitude -6.2 and longitude
     * 106.8 give "-6.2, 106.8".
     */
    private fun resolveLocationLabel(location: LocationData?): String =
        location?.name?.takeIf { it.isNotBlank() } ?: formatCoordinates(location)

    private fun formatCoordinates(location: LocationData?): String {
        // With no location, both the label and the coordinates are empty strings.
        if (location == null) return ""
        return "${location.latitude}, ${location.longitude}"
    }

    companion object
}
