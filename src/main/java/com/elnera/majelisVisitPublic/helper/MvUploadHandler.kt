/*
 * Writes an uploaded photo's URL onto a task record. handleResult splits the callback string into
 * a photo type and an optional capture time. It then patches nested payload fields for that type
 * through MvRepositoryV2. It returns true on success, and false when the photo type is blank or
 * the update throws.
 */
package com.elnera.majelisVisitPublic.helper

import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryV2
import com.elnera.superapppublic.helper.UploadResultHandler
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

@Instrumented
class MvUploadHandler(
    private val mvRepositoryV2: MvRepositoryV2,
    handlerType: String = "MV_PHOTO"
) : UploadResultHandler {

    override val type: String = handlerType

    override suspend fun handleResult(url: String, taskId: String, handlerCallback: String): Boolean {
        // Format: "photoType|capturedAt"
        val parts = handlerCallback.split("|", limit = 2)
        val photoType = parts.getOrNull(0).orEmpty()
        val capturedAt = parts.getOrNull(1)

        if (photoType.isBlank()) {
            Timber.w("MvUploadHandler: missing photoType in handlerCallback='$handlerCallback'")
            return false
        }

        return try {
            val updates = mutableMapOf<String, Any>(
                "payload.$photoType.url" to url,
                "payload.$photoType.updatedAt" to System.currentTimeMillis().toString()
            )
            if (!capturedAt.isNullOrBlank()) {
                updates["payload.$photoType.capturedAt"] = capturedAt
            }

            mvRepositoryV2.update(taskId, updates)
            true
        } catch (e: Exception) {
            Timber.e(e, "MvUploadHandler: failed to patch Firestore for taskId=$taskId photoType=$photoType")
            false
        }
    }

    companion object
}
