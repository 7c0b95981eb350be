/*
 * Records a finished repayment photo upload by writing its URL and timestamps into the task's
 * fields through the repository. The fields are keyed by the photo type taken from the callback
 * string. It returns true only when that write succeeds.
 */
package com.elnera.repayment.helper

import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.elnera.superapppublic.helper.UploadResultHandler
import timber.log.Timber

class RepaymentUploadHandler(
    private val repaymentRepositoryV2: RepaymentRepositoryV2,
    handlerType: String = REPAYMENT_PHOTO_TYPE,
) : UploadResultHandler {

    override val type: String = handlerType

    override suspend fun handleResult(url: String, taskId: String, handlerCallback: String): Boolean {
        // handlerCallback format: "<photoType>|<capturedAt>"
        val parts = handlerCallback.split("|", limit = 2)
        val photoType = parts.getOrNull(0).orEmpty()
        val capturedAt = parts.getOrNull(1)
        if (photoType.isBlank()) {
            Timber.e("RepaymentUploadHandler: missing photoType in handlerCallback='$handlerCallback'")
            return false
        }
        // taskId.toInt() runs inside the try, so a non-numeric ID is caught like a failed write
        // and yields false.
        return try {
            repaymentRepositoryV2.setTaskFields(
                taskId.toInt(),
                linkedMapOf<String, Any>(
                    "payload.$photoType.url" to url,
                    "payload.$photoType.updatedAt" to System.currentTimeMillis().toString(),
                ).apply {
                    // A blank or absent capture time is left out.
                    if (!capturedAt.isNullOrBlank()) {
                        this["payload.$photoType.capturedAt"] = capturedAt
                    }
                }
            )
            true
        } catch (e: Exception) {
            Timber.e(e, "RepaymentUploadHandler: failed to patch Firestore for taskId=$taskId photoType=$photoType")
            false
        }
    }

    companion object {
        const val REPAYMENT_PHOTO_TYPE = "REPAYMENT_PHOTO"
    }
}
