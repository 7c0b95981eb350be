/*
 * Splits the upload callback into a photo type and an optional capture time, looks up the home
 * visit's source for the task, and writes the photo fields to the task's document, returning false
 * instead of throwing when input is unusable or the write fails.
 */
package com.elnera.homevisit.helper

import arrow.core.getOrElse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.homevisit.domain.model.HomeVisitSource
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.homevisit.domain.usecase.ShouldReadHomeVisitFirestoreUseCase
import com.elnera.superapppublic.helper.UploadResultHandler
import timber.log.Timber

/**
 * Handles post-upload persistence for HomeVisit photos. Writes the download URL into the
 * Firestore document under the given photo type key:
 *
 * - [HomeVisitSource.SCHEDULE]: written via [HomeVisitRepositoryV2.setDocument].
 * - anything else: written via [HomeVisitRepositoryV2.update].
 *
 * handlerCallback is `"<photoType>"`, optionally `"<photoType>|<capturedAt>"`.
 */
class HvUploadHandler(
    private val shouldReadFirestoreUseCase: ShouldReadHomeVisitFirestoreUseCase,
    private val homeVisitRepository: HomeVisitRepositoryV2,
    handlerType: String = HOME_VISIT_PHOTO_HANDLER_TYPE,
) : UploadResultHandler {

    override val type: String = handlerType

    override suspend fun handleResult(url: String, taskId: String, handlerCallback: String): Boolean {
        // With limit 2, any further '|' stays in the capture time, so "front|123|x" gives photo
        // type "front" and capture time "123|x".
        val parts = handlerCallback.split("|", limit = 2)
        val photoType = parts.getOrNull(HANDLER_PHOTO_TYPE_INDEX).orEmpty()
        val capturedAt = parts.getOrNull(HANDLER_CAPTURED_AT_INDEX)

        // A blank photo type would build keys such as "payload..url", so nothing is written.
        if (photoType.isBlank()) {
            Timber.w("HvUploadHandler: missing photoType in handlerCallback='$handlerCallback'")
            return false
        }

        return try {
            // If the lookup returns an error, the source defaults to NONE, so the write goes
            // through update.
            val (_, source) = shouldReadFirestoreUseCase(taskId.toIntOrNull().toIntOrZero())
                .getOrElse { false to HomeVisitSource.NONE }

            val updates = mutableMapOf<String, Any>(
                "payload.$photoType.url" to url,
                "payload.$photoType.updatedAt" to System.currentTimeMillis().toString(),
            )
            if (!capturedAt.isNullOrBlank()) {
                updates["payload.$photoType.capturedAt"] = capturedAt
            }

            // Only the SCHEDULE source writes with setDocument.
            if (source == HomeVisitSource.SCHEDULE) {
                homeVisitRepository.setDocument(taskId, updates)
            } else {
                homeVisitRepository.update(taskId, updates)
            }
            true
        } catch (e: Exception) {
            Timber.e(e, "HvUploadHandler: failed to patch Firestore for taskId=$taskId photoType=$photoType")
            false
        }
    }

    companion object {
        const val HOME_VISIT_PHOTO_HANDLER_TYPE = "HV_PHOTO"
        const val HANDLER_PHOTO_TYPE_INDEX = 0
        const val HANDLER_CAPTURED_AT_INDEX = 1
    }
}
