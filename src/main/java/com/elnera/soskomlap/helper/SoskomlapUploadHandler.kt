/*
 * Handles a finished upload of type SOSIALISASI by storing its download URL in the
 * payload.photoPath field of the given document.
 */
package com.elnera.soskomlap.helper

import com.elnera.soskomlap.data.firestore.datasource.KomLapFirestoreDataSource
import com.elnera.superapppublic.helper.UploadResultHandler
import com.newrelic.agent.android.instrumentation.Instrumented

import timber.log.Timber

@Instrumented
class SoskomlapUploadHandler(
    private val komLapFirestoreDataSource: KomLapFirestoreDataSource
) : UploadResultHandler {
    override val type: String = "SOSIALISASI"

    override suspend fun handleResult(
        downloadUrl: String,
        documentId: String,
        itemId: String,
    ): Boolean {
        // An exception from the write is logged and mapped to false; finishing the update without
        // one gives true.
        return try {
            komLapFirestoreDataSource.update(
                docId = documentId,
                data = mapOf(
                    "payload.photoPath" to downloadUrl
                )
            )
            true
        } catch (e: Exception) {
            // Only the exception's message text is logged, not its stack trace, because the
            // exception itself is not passed to Timber.
            Timber.e("%s: %s", "KomlapUploadHandler", "Failed to update Firestore: ${e.message}")
            false
        }
    }
}
