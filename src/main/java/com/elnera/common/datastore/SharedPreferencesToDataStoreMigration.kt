package com.elnera.common.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.elnera.common.security.CryptoEngine
import com.newrelic.agent.android.instrumentation.Instrumented
import java.security.KeyStore
import timber.log.Timber

@Instrumented
public class SharedPreferencesToDataStoreMigration(
    private val context: Context,
    private val sharedPreferencesName: String,
    private val cryptoEngine: CryptoEngine? = null,
) : DataMigration<Preferences> {

    /**
     * Migration runs only once, while DataStore has no keys at all. After any key is written,
     * later starts skip it even if the legacy file still has data.
     */
    override suspend fun shouldMigrate(preferences: Preferences): Boolean {
        // Check if DataStore is empty
        val dataStoreEmpty = preferences.asMap().isEmpty()
        // Check if SharedPreferences exists and has data
        val preferences =
            try {
                val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                EncryptedSharedPreferences.create(
                    sharedPreferencesName,
                    masterKey,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
            } catch (e: Exception) {
                // If the file cannot be opened as encrypted, it is read as a plain file with the
                // same name. The check then tests that file instead.
                Timber.w(e, "Failed to open EncryptedSharedPreferences in shouldMigrate, trying plain")
                context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
            }

        val sharedPreferencesEmpty = preferences.all.isEmpty()

        // Migrate if DataStore is empty and SharedPreferences has data
        return dataStoreEmpty && !sharedPreferencesEmpty
    }

    /**
     * Starts from the existing DataStore contents, so a legacy entry with the same key name
     * overwrites the DataStore value. Normally this is empty, because shouldMigrate only returns
     * true then.
     */
    override suspend fun migrate(currentData: Preferences): Preferences {
        Timber.d("Migration: Starting migration from SharedPreferences to DataStore")
        val mutablePreferences = currentData.toMutablePreferences()

        // Access the SharedPreferences file using EncryptedSharedPreferences
        val sharedPreferences =
            try {
                val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                EncryptedSharedPreferences.create(
                    sharedPreferencesName,
                    masterKey,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                ).also {
                    Timber.d("Migration: Successfully opened EncryptedSharedPreferences: $sharedPreferencesName")
                }
            } catch (e: Exception) {
                // Read plain, the file would give its still-encrypted keys and values; DataStore is
                // left as it is, so a later start migrates again.
                Timber.e(e, "Migration: Failed to open EncryptedSharedPreferences, leaving DataStore unchanged")
                return currentData
            }

        var migratedCount = 0
        var errorCount = 0
        // Each call to all returns a separate map, and this count is used only in the log lines.
        val totalItems = sharedPreferences.all.size

        Timber.d("Migration: Found $totalItems items to migrate")

        // Migrate all entries from SharedPreferences to DataStore
        sharedPreferences.all.forEach { (key, value) ->
            // Special handling for PREF_CURRENT_PASSWORD - decrypt then re-encrypt for DataStore
            if (key == PREF_CURRENT_PASSWORD && value is String && cryptoEngine != null) {
                try {
                    // Get the legacy password as it was stored (encrypted with old CryptoManager)
                    val legacyEncryptedPassword = value as String

                    // Try to decrypt it using the legacy encryption
                    // The legacy CryptoManager uses:
                    // - Key alias: "SuperAppDB"
                    // - EncryptedSharedPreferences for IV storage with key "iv_bytes_KEY_PASSWORD"
                    // - CBC/NoPadding encryption
                    val decryptedPassword = decryptLegacyPassword(legacyEncryptedPassword)

                    if (decryptedPassword != null) {
                        // Re-encrypt with the new CryptoEngine for DataStore storage
                        val newEncryptedPassword = cryptoEngine.tryAwaitEncrypt(decryptedPassword)
                        mutablePreferences[stringPreferencesKey(key)] = newEncryptedPassword
                        Timber.d("Migration: Successfully migrated and re-encrypted password")
                        migratedCount++
                        return@forEach
                    } else {
                        Timber.w("Migration: Could not decrypt legacy password, storing as-is")
                        // Fall back to normal migration below
                    }
                } catch (e: Exception) {
                    // After an exception the loop continues into the generic copy. The same key
                    // can then add to both errorCount and migratedCount, so one failed password
                    // stored as-is logs migrated=1, errors=1, total=1.
                    Timber.e(e, "Migration: Failed to migrate password, storing as-is")
                    errorCount++
                    // Store as-is below to avoid data loss
                }
            }

            try {
                // There is no else branch. A value of any other type is not written but still
                // counts as migrated.
                when (value) {
                    is String -> {
                        mutablePreferences[stringPreferencesKey(key)] = value
                    }
                    is Int -> {
                        mutablePreferences[intPreferencesKey(key)] = value
                    }
                    is Long -> {
                        mutablePreferences[longPreferencesKey(key)] = value
                    }
                    is Float -> {
                        mutablePreferences[floatPreferencesKey(key)] = value
                    }
                    is Boolean -> {
                        mutablePreferences[booleanPreferencesKey(key)] = value
                    }
                    is Set<*> -> {
                        // SharedPreferences can only hold String sets, so this cast matches what
                        // getAll returns.
                        @Suppress("UNCHECKED_CAST")
                        mutablePreferences[stringSetPreferencesKey(key)] = value as Set<String>
                    }
                }

                // Log which data we're actually migrating
                if (key.contains("user_id") || key.contains("user_token") || key.contains("user_uuid")) {
                    Timber.d("Migration: Migrated important key: $key, type: ${value?.javaClass?.simpleName}")
                }
                migratedCount++
            } catch (e: Exception) {
                Timber.e(e, "Migration: Failed to migrate key: $key")
                errorCount++
            }
        }

        Timber.d("Migration: Completed - migrated=$migratedCount, errors=$errorCount, total=$totalItems")
        return mutablePreferences.toPreferences()
    }

    /**
     * The legacy file is kept. A second migration is prevented only by the emptiness check in
     * shouldMigrate.
     */
    override suspend fun cleanUp() {
        // The old SharedPreferences are left in place
    }

    /**
     * Attempt to decrypt a password that was stored with the legacy CryptoManager.
     *
     * The legacy CryptoManager used:
     * - AES/CBC/NoPadding encryption
     * - Key from AndroidKeyStore with alias "SuperAppDB"
     * - IV stored in EncryptedSharedPreferences with key "iv_bytes_KEY_PASSWORD"
     *
     * @param base64EncryptedPassword The Base64-encoded encrypted password from SharedPreferences
     * @return The decrypted password, or null if decryption failed
     */
    private fun decryptLegacyPassword(base64EncryptedPassword: String): String? {
        // Every failure path returns null, and the caller then stores the legacy ciphertext
        // unchanged.
        return try {
            // Get the package name from context
            val packageName = context.packageName?.takeIf { it.isNotEmpty() } ?: run {
                Timber.w("Context packageName is null or empty, cannot decrypt legacy password")
                return null
            }

            // Access AndroidKeyStore
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

            // Get the key - check if it exists
            if (!keyStore.containsAlias("SuperAppDB")) {
                Timber.w("Legacy key alias not found in keystore")
                return null
            }

            val secretKey = (keyStore.getEntry("SuperAppDB", null) as? KeyStore.SecretKeyEntry)?.secretKey
                ?: run {
                    Timber.w("Could not retrieve secret key from keystore")
                    return null
                }

            // Access EncryptedSharedPreferences for IV
            val credentialsPreferences =
                try {
                    // The IV lives in a separate file named after the package. For example,
                    // package "a.b" gives "a.b_cred_prefs".
                    val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                    EncryptedSharedPreferences.create(
                        "${packageName}_cred_prefs",
                        masterKey,
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                    )
                } catch (e: Exception) {
                    Timber.w(e, "Could not access legacy encrypted preferences")
                    return null
                }

            // Retrieve IV
            val base64IV = credentialsPreferences.getString("iv_bytes_KEY_PASSWORD", null)
            if (base64IV == null) {
                Timber.w("Legacy IV not found")
                return null
            }

            val iv = android.util.Base64.decode(base64IV, android.util.Base64.DEFAULT)
            // Base64.decode throws IllegalArgumentException on malformed input, which the outer
            // catch turns into null.
            val cipherText = android.util.Base64.decode(base64EncryptedPassword, android.util.Base64.DEFAULT)

            // Decrypt using AES/CBC/NoPadding (as used by legacy CryptoManager)
            val cipher = javax.crypto.Cipher.getInstance("AES/CBC/NoPadding")
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKey, javax.crypto.spec.IvParameterSpec(iv))
            val decryptedBytes = cipher.doFinal(cipherText)

            // Convert to string and trim any padding/blank characters
            String(decryptedBytes, Charsets.UTF_8).trim()
        } catch (e: Exception) {
            Timber.e(e, "Exception during legacy password decryption")
            null
        }
    }

    public companion object {
        private const val PREF_CURRENT_PASSWORD = "pref_current_password"
    }
}
