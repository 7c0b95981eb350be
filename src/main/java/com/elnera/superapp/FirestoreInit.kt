@file:JvmName("SuperAppKt")

package com.elnera.superapp

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import timber.log.Timber

/**
 * Initializes Firebase Firestore with offline persistence configuration.
 *
 * Called functions: [configureOfflinePersistence]
 */
fun initFirestore() {
    configureOfflinePersistence()
}

/**
 * Configures Firestore offline persistence settings.
 *
 * The persistence cache is set to unlimited size (-1) and automatic
 * index creation is enabled on the persistent cache when available.
 * Failures are logged and otherwise ignored.
 */
private fun configureOfflinePersistence() {
    try {
        val firestore = FirebaseFirestore.getInstance()

        val settings = FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(true)
            .setCacheSizeBytes(FirebaseFirestoreSettings.CACHE_SIZE_UNLIMITED)
            .build()

        // Firestore accepts settings only before the instance is first used; otherwise this
        // throws, and the catch below logs the failure.
        firestore.firestoreSettings = settings
        // Null when no persistent cache is active, so index auto-creation is then skipped.
        firestore.persistentCacheIndexManager?.enableIndexAutoCreation()

        Timber.i("Firestore offline persistence configured successfully")
    } catch (e: Exception) {
        // Exceptions are swallowed so startup continues with default Firestore settings.
        Timber.e(e, "Failed to configure Firestore offline persistence")
    }
}
