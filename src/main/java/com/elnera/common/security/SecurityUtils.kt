/*
 * Collects device and install identifiers and computes SHA-256 hex digests. The identifiers are
 * the Android ID, advertising ID, app set ID, Firebase installation ID and a random UUID. Blocking
 * or Task-based lookups come in two forms. Suspend variants move to the IO dispatcher or bridge
 * the Task into a coroutine, and callback variants hand the result to a lambda.
 */
package com.elnera.common.security

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import com.elnera.common.extensions.nonEmptyOrDash
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.google.firebase.installations.FirebaseInstallations
import com.newrelic.agent.android.instrumentation.Instrumented
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

@Instrumented
class SecurityUtils(private val application: Application) {
    @SuppressLint
    fun getSSID(): String {
        return Settings.Secure.getString(
            application.applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /**
     * The advertising ID lookup blocks, so it runs on the IO dispatcher rather than the caller's
     * thread.
     */
    suspend fun getAdsId(): String? = withContext(Dispatchers.IO) {
        AdvertisingIdClient.getAdvertisingIdInfo(application.applicationContext)
            .id.nonEmptyOrDash()
    }

    /**
     * Resumes with the app set ID on success and with "" on failure or a setup exception, never
     * with null, so callers should treat an empty string as no ID.
     */
    suspend fun getSuspendAppSetIdWithHash(): String? =
        suspendCancellableCoroutine<String> { continuation ->
            try {
                val appSetIdClient = AppSet.getClient(application.applicationContext)
                val appSetIdTask = appSetIdClient.appSetIdInfo

                appSetIdTask.addOnSuccessListener { appSetId ->
                    continuation.resume(appSetId.id) {
                        Timber.d("GetAppSetId was cancelled")
                    }
                }.addOnFailureListener { exception ->
                    continuation.resume("") {
                        Timber.d("GetAppSetId was cancelled with error: ${exception.message}")
                    }
                }

            } catch (e: Exception) {
                // Catches exceptions thrown synchronously while getting the client or registering
                // listeners, before any listener has fired.
                Timber.e(e, "Error getting AppSetId")
                continuation.resume("") {
                    Timber.d("GetAppSetId failed with exception: ${it.message}")
                }
            }
        }


    /**
     * Unlike the suspend version, this reports failure as null rather than "".
     */
    fun getAppSetIdWithHash(onfetchComplete: (String?) -> Unit): Unit {
        val appSetIdClient = AppSet.getClient(application.applicationContext)
        val appSetIdTask = appSetIdClient.appSetIdInfo

        appSetIdTask
            .addOnSuccessListener { appSetId ->
                onfetchComplete(appSetId.id)
            }
            .addOnFailureListener {
                onfetchComplete(null)
            }
    }

    fun getFID(onfetchComplete: (String?) -> Unit) {
        // The callback runs when the Task completes, with the installation ID on success and null
        // otherwise.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                onfetchComplete(task.result)
            } else {
                Timber.d("Installations", "Unable to get Installation ID")
                onfetchComplete(null)
            }
        }
    }

    fun getGUID(): String {
        // A new random value on every call, so it is not a stable device identifier.
        return UUID.randomUUID().toString()
    }

    /**
     * Encodes the input as UTF-8 and turns each digest byte into two lowercase hex characters,
     * giving 64 characters; a byte 0x0a becomes "0a". Any exception yields "".
     */
    fun sha256String(input: String): String {
        return try {
            val bytes = input.toByteArray()
            val messageDigest = MessageDigest.getInstance("SHA-256")
            val digest = messageDigest.digest(bytes)
            digest.joinToString("") { "%02x".format(it) }
        } catch (Ex: Exception) {
            Timber.e(Ex, "Error in sha256String")
            ""
        }
    }
}
