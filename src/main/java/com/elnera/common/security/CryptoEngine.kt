package com.elnera.common.security

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface CryptoEngine {
    /**
     * Only the non-suspending tryEncrypt and tryDecrypt return non-null String; every other member
     * may return null.
     */
    fun tryEncrypt(value: String): String
    suspend fun tryAwaitEncrypt(value: String): String?
    fun encryptOrNull(value: String): String?
    suspend fun awaitEncryptOrNull(value: String): String?

    fun tryDecrypt(value: String): String
    suspend fun tryAwaitDecrypt(value: String): String?
    fun decryptOrNull(value: String): String?
    suspend fun awaitDecryptOrNull(value: String): String?
}
