package com.elnera.analytics.utils

import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

/**
 * New Relic Firestore Data Tracker
 *
 * This utility class handles tracking of missing data in New Relic
 * to monitor data integrity and sync issues.
 */
@Instrumented
class NewRelicFirestoreDataTracker {

    /**
     * Record Firestore sync status events
     */
    fun recordFirestoreSyncStatus(
        isSuccess: Boolean,
        reason: String,
        collectionName: String,
        messageError: String
    ) {
        // This method has no try/catch, so exceptions propagate to the caller, unlike
        // trackMissingDocuments.
        val syncedData = mutableMapOf<String, Any>()
        syncedData["collection_name"] = collectionName
        syncedData["message_error_firestore"] = messageError
        syncedData["reason"] = reason
        syncedData["is_success"] = isSuccess
        // Device clock in epoch milliseconds; it can differ from the time New Relic assigns to the
        // event.
        syncedData["timestamp"] = System.currentTimeMillis()

        NewRelic.recordCustomEvent("FirestoreSyncStatus", syncedData)
    }

    /**
     * Track missing data after sync operations
     *
     * @param collectionName Name of the Firestore collection
     * @param missingDocumentIds List of document IDs that are missing
     * @param processName Name of the process that detected missing data
     */
    fun trackMissingDocuments(
        collectionName: String,
        missingDocumentIds: List<String>,
        processName: String
    ) {
        // Any failure while building or recording the event is logged and swallowed, so tracking
        // never interrupts the sync flow.
        try {
            // An empty list records no event; it only writes a debug log.
            if (missingDocumentIds.isEmpty()) {
                Timber.d("No missing documents to track for collection: $collectionName")
                return
            }

            // Record individual custom event for missing data tracking
            val missingDataEvent = mutableMapOf<String, Any>()
            missingDataEvent["collection_name"] = collectionName
            // Stored as one string, such as "[a, b]", next to the numeric count.
            missingDataEvent["missing_document_ids"] = missingDocumentIds.toString()
            missingDataEvent["missing_count"] = missingDocumentIds.size
            missingDataEvent["process_name"] = processName
            missingDataEvent["timestamp"] = System.currentTimeMillis()

            NewRelic.recordCustomEvent("MissingDataDocuments", missingDataEvent)

            Timber.d("New Relic missing data tracking completed: ${missingDocumentIds.size} missing documents in $collectionName")
        } catch (e: Exception) {
            Timber.e("Failed to track missing data to New Relic: ${e.message}")
        }
    }
}
