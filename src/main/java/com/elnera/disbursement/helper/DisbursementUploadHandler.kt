/*
 * Handles a finished upload by writing the uploaded path into one field of a Firestore document,
 * chosen by the upload code, and reports success as a Boolean rather than throwing.
 */
package com.elnera.disbursement.helper

import com.elnera.disbursement.data.firestore.datasource.DisbursementFirestoreDataSource
import com.elnera.superapppublic.helper.UploadResultHandler
import timber.log.Timber

/**
 * type reports handlerType, which defaults to "DISBURSEMENT".
 */
class DisbursementUploadHandler(
    private val disbursementFirestoreDataSource: DisbursementFirestoreDataSource,
    private val handlerType: String = "DISBURSEMENT"
) : UploadResultHandler {
    override val type: String get() = handlerType

    override suspend fun handleResult(
        uploadedPath: String,
        firestoreDocId: String,
        strCode: String
    ): Boolean {
        // LOA uploads update the contract path, everything else the live photo URL
        val (fieldPath, tag) = when (strCode) {
            "disbursementLoaUpload" -> "payload.contract.finalPath" to "DisbursementLoaUploadHandler"
            else -> "payload.agreement.disbLivePhotoUrl" to "DisbursementUploadHandler"
        }

        // Any exception from the update is caught and logged under the chosen tag, and false is
        // returned, so callers must check the result instead of catching.
        return try {
            disbursementFirestoreDataSource.update(firestoreDocId, mapOf(fieldPath to uploadedPath))
            true
        } catch (e: Exception) {
            Timber.tag(tag).e("Failed to update Firestore: ${e.message}")
            false
        }
    }
}
