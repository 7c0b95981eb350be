/*
 * Hands out encrypted SharedPreferences, building each file at most once per process and reusing
 * it afterwards. The cache and lock live in the companion object, so every EncryptorEngine
 * instance shares the same instances per file name.
 */
package com.elnera.common.security

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EncryptorEngine {
    companion object {
        private const val SECRET_PREFERENCE_MANAGER = ".SECRET_PREFERENCE_MANAGER"

        /**
         * Keyed by preference file name; entries are only added, never removed.
         */
        private val cache = mutableMapOf<String, SharedPreferences>()

        private val lock = Any()
    }

    fun encryptedSharedPref(context: Context, prefsName: String? = null): SharedPreferences {
        // With no name given, a package "com.example" gets the file
        // "com.example.SECRET_PREFERENCE_MANAGER".
        val file = prefsName ?: (context.packageName + SECRET_PREFERENCE_MANAGER)

        // Lookup and creation share one lock, so concurrent first calls cannot build two instances
        // for the same file.
        return synchronized(lock) {
            cache[file] ?: run {
                // Build the master key only when these preferences are not cached yet
                val masterKey = MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()

                // Key names use deterministic AES256-SIV so lookups by name still work, while
                // values use AES256-GCM.
                EncryptedSharedPreferences.create(
                    context,
                    file,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                ).also { cache[file] = it }
            }
        }
    }
}
