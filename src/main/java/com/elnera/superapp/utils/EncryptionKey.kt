/*
 * Keeps a database password protected by an AES key held in the Android Keystore under the alias
 * SuperAppDB. On its first call getDatabasePassword generates a random password, encrypts it with
 * AES/CBC/NoPadding and saves the Base64 ciphertext and IV in an encrypted preferences file named
 * after the package. Later calls read both back and decrypt them. decrypt uses the same key and
 * file, but reads its IV from an entry suffixed with the caller's key.
 */
package com.elnera.superapp.utils

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.newrelic.agent.android.instrumentation.Instrumented
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

@Instrumented
class EncryptionKey(private val context: Context) {

    companion object

    /**
     * Opens the same encrypted preferences file that getDatabasePassword builds inline, using a
     * master key from MasterKeys.
     */
    private fun getEncryptedPrefs(): SharedPreferences {
        return EncryptedSharedPreferences.create(
            context.packageName + "_cred_prefs",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Each character is picked by a SecureRandom index into the set, and every character in the
     * set is single-byte ASCII, so length characters encode to length bytes.
     */
    private fun generateRandomString(length: Int): String {
        val chars = "0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM@#$%^&-_=+<>?"
        val random = SecureRandom()
        val sb = StringBuilder(length)
        for (i in 0 until length) {
            sb.append(chars[random.nextInt(chars.length)])
        }
        return sb.toString()
    }

    private fun getOrCreateSecretKey(): SecretKey {
        // If Secret key was previously created for that keyName, then grab and return it.
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null) // Keystore must be loaded before it can be accessed
        if (!keyStore.containsAlias("SuperAppDB")) {
            // if you reach here, then a new SecretKey must be generated for that keyName
            val paramsBuilder = KeyGenParameterSpec.Builder("SuperAppDB", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            // CBC without padding means every input must be whole 16-byte blocks. Turning off
            // required randomized encryption lets callers supply their own IV.
            paramsBuilder.apply {
                setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                setRandomizedEncryptionRequired(false)
            }

            val keyGenParams = paramsBuilder.build()
            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            keyGenerator.init(keyGenParams)
            return keyGenerator.generateKey()
        } else {
            return (keyStore.getEntry("SuperAppDB", null) as KeyStore.SecretKeyEntry).secretKey
        }
    }

    fun decrypt(encodedText:String, key:String): String {
        val sharedPref = getEncryptedPrefs()
        val ivString = sharedPref.getString("iv_bytes_$key", null)
        val iv = Base64.decode(ivString, Base64.DEFAULT)

        val textBytes = Base64.decode(encodedText, Base64.DEFAULT)
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        // NoPadding adds no bytes, so the decoded input must be a whole number of 16-byte blocks,
        // otherwise doFinal throws.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(), IvParameterSpec(iv))
        // trim strips the trailing spaces that getDatabasePassword adds as padding.
        return String(cipher.doFinal(textBytes), StandardCharsets.UTF_8).trim()
    }

    fun getDatabasePassword(): String? {
        val secretKey = getOrCreateSecretKey()
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val sharedPref = EncryptedSharedPreferences.create(
            context.packageName + "_cred_prefs",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        if(!sharedPref.contains("db_pass")) {
            var clearText = generateRandomString(32)
            // No IV is passed here, so the provider picks one, and it is read back through
            // cipher.iv when saving.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            // NoPadding requires a multiple of the AES block size
            while (clearText.toByteArray(StandardCharsets.UTF_8).size % 16 != 0) {
                // With 32 ASCII characters the text is 32 bytes, and 32 % 16 == 0, so no spaces
                // are added; a 20-byte text would gain 12.
                clearText += " "
            }
            val textBytes = clearText.toByteArray(StandardCharsets.UTF_8)
            val rawEncrypted = cipher.doFinal(textBytes)
            // Convert encrypted byte array to Base64 string for safe storage
            val encodedText = Base64.encodeToString(rawEncrypted, Base64.DEFAULT)
            // If the encoded text is empty nothing is saved, yet the password is still returned,
            // so a later call would generate a new one.
            if (!encodedText.isNullOrEmpty()) {
                with(sharedPref.edit()) {
                    putString("db_pass", encodedText)
                    putString("iv_bytes", Base64.encodeToString(cipher.iv, Base64.DEFAULT))
                    apply()
                }
            }
            // The plain password is returned directly; the stored copy is not read back on this
            // call.
            return clearText
        } else {
            val passCipherString = sharedPref.getString("db_pass", null)
            val ivString = sharedPref.getString("iv_bytes", null)
            val iv = Base64.decode(ivString, Base64.DEFAULT)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
            // Decode Base64 string back to byte array for decryption
            if(passCipherString != null && passCipherString.isNotEmpty()) {
                val encryptedBytes = Base64.decode(passCipherString, Base64.DEFAULT)
                // Unlike decrypt, this applies no trim, so any padding spaces stay in the result.
                return String(cipher.doFinal(encryptedBytes), StandardCharsets.UTF_8)
            }
            return null
        }
    }
}
