/*
 * Turns an exception raised while syncing customer data into an Indonesian message for the user.
 * getErrorMessage is the only public entry point. It checks the exception's runtime type and sends
 * Firestore failures to a lookup by error code. SQLite failures get a fixed save-failure message,
 * and every other exception gets a generic sync-failure message.
 */
package com.elnera.superapp.helper

import android.database.sqlite.SQLiteException
import com.google.firebase.firestore.FirebaseFirestoreException
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object FirestoreSyncErrorHandler {

    /**
     * Only seven codes get their own text. CANCELLED, ABORTED, UNAUTHENTICATED and any other code
     * fall through to the generic fetch-failure message.
     */
    private fun getFirestoreErrorMessage(e: FirebaseFirestoreException): String {
        return when (e.code) {
            FirebaseFirestoreException.Code.RESOURCE_EXHAUSTED ->
                "Server sedang sibuk, silakan coba beberapa saat lagi"
            FirebaseFirestoreException.Code.FAILED_PRECONDITION ->
                "Data sedang diproses, silakan coba beberapa saat lagi"
            FirebaseFirestoreException.Code.PERMISSION_DENIED ->
                "Tidak dapat mengakses data customer, silakan hubungi support"
            FirebaseFirestoreException.Code.UNAVAILABLE ->
                "Layanan server sedang tidak tersedia, silakan coba beberapa saat lagi"
            FirebaseFirestoreException.Code.DEADLINE_EXCEEDED ->
                "Koneksi ke server terlalu lama, silakan coba lagi"
            FirebaseFirestoreException.Code.INVALID_ARGUMENT ->
                "Data customer tidak valid, silakan hubungi support"
            FirebaseFirestoreException.Code.NOT_FOUND ->
                "Data customer tidak ditemukan, silakan hubungi support"
            else -> "Gagal mengambil data customer dari server"
        }
    }

    private fun getSaveErrorMessage(): String {
        return "Gagal menyimpan data customer"
    }

    private fun getSyncErrorMessage(): String {
        return "Terjadi kesalahan saat sinkronisasi data customer"
    }

    /**
     * Subclasses also match their branch: a SQLiteConstraintException, for example, gets the
     * save-failure message.
     */
    fun getErrorMessage(e: Exception): String {
        return when (e) {
            is FirebaseFirestoreException -> getFirestoreErrorMessage(e)
            is SQLiteException -> getSaveErrorMessage()
            else -> getSyncErrorMessage()
        }
    }
}
