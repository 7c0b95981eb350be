/*
 * Registers a JCA provider whose AES key generator and key store share one in-memory map of secret
 * keys by alias. A generator initialised with a KeyGenParameterSpec records each key it makes
 * under that spec's alias, and the store's lookups, listings and deletions read the same map. Load
 * and store do nothing, and no certificates are kept. The provider must be added to
 * java.security.Security before either service is requested by name.
 */
package com.elnera.start

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for the device's AndroidKeyStore, which Robolectric's JVM lacks: secret keys that
 * KeyGenerator("AES", "AndroidKeyStore") makes under a KeyGenParameterSpec alias, kept in memory
 * for the process and handed out by KeyStore("AndroidKeyStore"). The app's encrypted preferences
 * (androidx.security) need it.
 */
object HostKeyStore {
    /**
     * One map for every Store and AesGenerator instance, so a key any generator records is found
     * by any later Store; the synchronized wrapper makes each get, put and remove atomic.
     */
    internal val keys: MutableMap<String, SecretKey> = Collections.synchronizedMap(mutableMapOf())

    val provider: Provider = object : Provider("AndroidKeyStore", "1.0", "In-memory AndroidKeyStore for the JVM host") {
        init {
            // JCA instantiates these class names by reflection, so both classes need public
            // no-argument constructors.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept, so a present alias reports the moment of the call.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // A key that is not a SecretKey, such as a private key, fails here with
            // ClassCastException.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * A copied list, so later inserts or removals leave an enumeration already handed out
         * unchanged.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Loading with a null stream succeeds and leaves the map as it is.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        /**
         * Kept when a spec's keySize is zero or negative; init with a plain size overrides it.
         */
        private var size = 256
        private var random: SecureRandom? = null

        override fun engineInit(random: SecureRandom?) { this.random = random }
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any other parameter spec fails with ClassCastException.
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            if (spec.keySize > 0) size = spec.keySize
            this.random = random
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize; this.random = random }
        override fun engineGenerateKey(): SecretKey {
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            random?.let { generator.init(size, it) } ?: generator.init(size)
            // Example: a spec with alias "k" and size 128 gives a 128-bit key stored under "k";
            // without a spec alias the key is returned but not stored.
            return generator.generateKey().also { key -> alias?.let { keys[it] = key } }
        }
    }
}
