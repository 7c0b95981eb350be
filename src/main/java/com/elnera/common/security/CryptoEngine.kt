package com.elnera.common.security

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface CryptoEngine {
    /**
     * The try* members return a non-null String; the *OrNull members may return null.
     */
    fun tryEncrypt(value: String): String
    suspend fun tryAwaitEncrypt(value: String): String
    fun encryptOrNull(value: String): String?
    suspend fun awaitEncryptOrNull(value: String): String?

    fun tryDecrypt(value: String): String
    suspend fun tryAwaitDecrypt(value: String): String
    fun decryptOrNull(value: String): String?
    suspend fun awaitDecryptOrNull(value: String): String?
}
