/*
 * Stores DataStore Preferences as a protobuf preference map in which every key name and every
 * value passes through CryptoEngine before it is written. writeTo turns each value into its
 * toString text, encrypts that text and the key name, and wraps the ciphertext in a string Value.
 * readFrom reverses this by decrypting both strings and rebuilding entries through
 * addProtoEntryToPreferences. Both directions run their stream and crypto work inside withContext
 * on the injected dispatcher.
 */
package com.elnera.common.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.PreferencesMapCompat
import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.PreferencesProto.StringSet
import androidx.datastore.preferences.PreferencesProto.Value
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase.BOOLEAN
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase.BYTES
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase.DOUBLE
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase.FLOAT
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase.INTEGER
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase.LONG
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase.STRING
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase.STRING_SET
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase.VALUE_NOT_SET
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.byteArrayPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

import com.elnera.common.security.CryptoEngine

import java.io.InputStream
import java.io.OutputStream

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Singleton
class SecureDatastoreSerializer @Inject constructor(
    private val cryptoEngine: CryptoEngine,
    private val ioDispatcher: CoroutineDispatcher,
) : Serializer<Preferences> {
    /**
     * Because the rebuilt Value always carries a string, every entry comes back under a
     * stringPreferencesKey. For example, an Int written earlier returns as its decrypted text, not
     * under intPreferencesKey.
     */
    override suspend fun readFrom(input: InputStream): Preferences = withContext(ioDispatcher) {
        val preferencesProto = PreferencesMapCompat.readFrom(input)
        // Entries are collected in a mutable map so each decrypted pair can be added one at a time
        // before freezing.
        val mutablePreferences = mutablePreferencesOf()
        preferencesProto.preferencesMap.forEach {
            // Only the string field of each stored Value is read, matching writeTo, which always
            // puts ciphertext in that field.
            val value = cryptoEngine.tryAwaitDecrypt(it.value.string)
            // The map key is the encrypted key name, so it is decrypted separately before use.
            val key = cryptoEngine.tryAwaitDecrypt(it.key)
            // Wraps the plaintext in a Value so it can go through the same typed-insert path as
            // any proto entry.
            val protoValue = Value.newBuilder().setString(value).build()
            addProtoEntryToPreferences(key, protoValue, mutablePreferences)
        }
        mutablePreferences.toPreferences()
    }

    // Both key names and values are encrypted; every value is stored as a string.
    override suspend fun writeTo(t: Preferences, output: OutputStream) = withContext(ioDispatcher) {
        // Three passes over the entries: encrypt the key name, encrypt the value's toString text,
        // then wrap that ciphertext. A Set such as [a, b] is therefore stored as the encrypted
        // text "[a, b]" rather than as a StringSet.
        val protoMap = t.asMap().mapKeys { entry ->
                cryptoEngine.tryAwaitEncrypt(entry.key.name)
            }
            .mapValues { entry ->
                cryptoEngine.tryAwaitEncrypt(entry.value.toString())
            }
            .mapValues { entry ->
                getValueProto(entry.value)
            }

        // The whole encrypted map is written as a single PreferenceMap message.
        PreferencesProto.PreferenceMap.newBuilder()
            .putAllPreferences(protoMap)
            .build().writeTo(output)
    }

    /**
     * DataStore returns this when no file exists yet, so a fresh store starts empty.
     */
    override val defaultValue: Preferences = preferencesOf()

    /**
     * Picks the typed key named by valueCase and stores the value under that name. When called
     * from readFrom, the case is always STRING.
     */
    private fun addProtoEntryToPreferences(
        name: String,
        value: Value,
        prefs: MutablePreferences,
    ) = when (value.valueCase) {
        // Both unusable cases abort the read with CorruptionException, which DataStore passes to
        // its corruption handler if one is set.
        null -> throw CorruptionException("Value case is null.")
        BOOLEAN -> prefs[booleanPreferencesKey(name)] = value.boolean
        FLOAT -> prefs[floatPreferencesKey(name)] = value.float
        DOUBLE -> prefs[doublePreferencesKey(name)] = value.double
        INTEGER -> prefs[intPreferencesKey(name)] = value.integer
        LONG -> prefs[longPreferencesKey(name)] = value.long
        STRING -> prefs[stringPreferencesKey(name)] = value.string
        // The repeated strings field becomes a Set, so duplicate strings collapse into one entry.
        STRING_SET -> prefs[stringSetPreferencesKey(name)] = value.stringSet.stringsList.toSet()
        BYTES -> prefs[byteArrayPreferencesKey(name)] = value.bytes.toByteArray()
        VALUE_NOT_SET -> throw CorruptionException("Value not set.")
    }

    /**
     * Chooses the Value field by runtime type. writeTo only passes encrypted strings, so it
     * reaches the String branch, and any unlisted type fails with IllegalStateException.
     */
    private fun getValueProto(value: Any): Value = when (value) {
        is Boolean -> Value.newBuilder().setBoolean(value).build()
        is Float -> Value.newBuilder().setFloat(value).build()
        is Double -> Value.newBuilder().setDouble(value).build()
        is Int -> Value.newBuilder().setInteger(value).build()
        is Long -> Value.newBuilder().setLong(value).build()
        is String -> Value.newBuilder().setString(value).build()
        is Set<*> -> Value.newBuilder().setStringSet(
                StringSet.newBuilder().addAllStrings(value as Set<String>),
        ).build()

        else -> error("PreferencesSerializer does not support type: ${value.javaClass.name}")
    }

}
