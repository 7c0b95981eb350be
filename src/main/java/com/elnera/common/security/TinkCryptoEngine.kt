/*
 * Encrypts and decrypts strings with a Tink AEAD primitive: plaintext is UTF-8 encoded, encrypted
 * and returned as Base64, and decryption reverses those steps. The try methods throw on any
 * failure, the OrNull methods wrap them and return null instead, and the await variants run the
 * same work on the injected dispatcher. Every path shares one lazily built AEAD.
 */
package com.elnera.common.security

import android.content.Context
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString

@Singleton
@Instrumented
class TinkCryptoEngine(
    private val coroutineDispatcher: CoroutineDispatcher,
    context: Context
): CryptoEngine {
    /**
     * Built on first use, on whichever thread calls first; Tink loads the keyset from the named
     * shared preferences, or generates one from the AES128_GCM template, protected by the Android
     * Keystore master key.
     */
    private val aead by lazy {
        val keysetPrefName = "${context.packageName}_keyset_pref"
        val keysetName = "tink_keyset"
        val keyTempName = "AES128_GCM"

        val keysetHandle = AndroidKeysetManager.Builder()
            .withSharedPref(context, keysetName, keysetPrefName)
            .withMasterKeyUri("android-keystore://${keysetName}_master_key")
            .withKeyTemplate(KeyTemplates.get(keyTempName))
            .build()
            .keysetHandle

        keysetHandle.getPrimitive(Aead::class.java)
    }

    override suspend fun awaitDecryptOrNull(encodedItem: String): String? = withContext(
        coroutineDispatcher) { encodedItem.let(::decryptOrNull) }

    override suspend fun awaitEncryptOrNull(item: String): String? = withContext(
        coroutineDispatcher) { item.let(::encryptOrNull) }

    override fun decryptOrNull(encodedItem: String): String? =
        runCatching { encodedItem.let(::tryDecrypt) }.getOrNull()

    override fun encryptOrNull(item: String): String? =
        runCatching { item.let(::tryEncrypt) }.getOrNull()

    override suspend fun tryAwaitDecrypt(encodedItem: String): String = withContext(
        coroutineDispatcher) { encodedItem.let(::tryDecrypt) }

    override suspend fun tryAwaitEncrypt(item: String): String = withContext(coroutineDispatcher) {
        item.let(
            ::tryEncrypt)
    }

    /**
     * Invalid Base64 yields null and the !! then throws, so callers get an exception rather than
     * null; both directions pass null associated data, so ciphertexts only decrypt that way.
     */
    override fun tryDecrypt(encodedItem: String): String = encodedItem
        .decodeBase64()
        ?.let { aead.decrypt(it.toByteArray(), null) }
        ?.toByteString()
        ?.utf8()!!

    override fun tryEncrypt(item: String): String {
        val worker = item.encodeUtf8()
        return aead.encrypt(worker.toByteArray(), null).toByteString().base64()
    }
}
