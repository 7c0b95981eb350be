package com.elnera.common.utils

import android.content.SharedPreferences
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Utility object for manipulating [SharedPreferences].
 **/
@Instrumented
object SharedPreferencesUtils {
    /**
     * Copies all entries from this [SharedPreferences] to the provided destination.
     *
     * @param dest The destination [SharedPreferences].
     */
    fun SharedPreferences.copyAll(dest: SharedPreferences) {
        // Each entry goes through putValue, or putStringSet for string sets, with its own editor and
        // apply; keys found only in dest stay.
        all.forEach { (key, value) ->
            if (value is Set<*>) {
                dest.edit().putStringSet(key, value.filterIsInstance<String>().toSet()).apply()
            } else {
                dest.putValue(key, value)
            }
        }
    }

    /**
     * Clears all entries from the given [SharedPreferences].
     *
     * @param sharedPreferences The [SharedPreferences] to clear.
     */
    fun clear(sharedPreferences: SharedPreferences) {
        val editor = sharedPreferences.edit()
        editor.clear()
        // apply updates the in-memory map at once, writes to disk in the background and reports no
        // result.
        editor.apply()
    }

    /**
     * Retrieves a [String] value from the [SharedPreferences] associated with the given key, or
     * `null` if the key does not exist.
     *
     * @param sharedPreferences The [SharedPreferences] instance.
     * @param key The key for retrieving the value.
     * @param outputPrefix Optional prefix to prepend to the output string.
     * @return The [String] value or `null` if the key does not exist.
     */
    fun getStringWithPrefix(
        sharedPreferences: SharedPreferences,
        key: String,
        outputPrefix: String = "",
    ): String? {
        // contains() tells a missing key apart from a stored one, so a stored "" with prefix "p"
        // gives "p", not null.
        return if (sharedPreferences.contains(key)) {
            // Example: prefix "x-" and stored "abc" give "x-abc"; a stored non-String value makes
            // getString throw ClassCastException.
            outputPrefix + sharedPreferences.getString(key, "")
        } else {
            null
        }
    }

    /**
     * Retrieves a [T] value from the [SharedPreferences] associated with the given key, parsed
     * from a JSON string, or `null` if the key does not exist.
     *
     * @param sharedPreferences The [SharedPreferences] instance.
     * @param jsonParser The [Gson] instance to use for parsing.
     * @param key The key for retrieving the value.
     * @param classOfT The [Class] of the object to deserialize to.
     * @return The [T] value or `null` if the key does not exist.
     */
    fun <T> getObjectFromJson(
        sharedPreferences: SharedPreferences,
        jsonParser: Gson,
        key: String,
        classOfT: Class<T>,
    ): T? {
        return if (sharedPreferences.contains(key)) {
            // Only missing keys give null; a stored string Gson cannot parse throws from fromJson,
            // which is not caught here.
            jsonParser.fromJson(sharedPreferences.getString(key, ""), classOfT)
        } else {
            null
        }
    }

    /**
     * Puts a value of type [Any?] into this [SharedPreferences] with the given key, performing
     * type checks before writing. Values of unsupported types are ignored.
     *
     * @param key The key for storing the value.
     * @param o The value to store.
     */
    fun SharedPreferences.putValue(key: String, o: Any?) {
        // An editor is created for every call, but nothing is applied when the value matches no
        // branch.
        val editor = edit()
        when (o) {
            // Android treats putString with null as remove, so a null value deletes the key;
            // Double and Set values match no branch and are dropped.
            null, is String -> editor.putString(key, o as String?).apply()
            is Int -> editor.putInt(key, o).apply()
            is Boolean -> editor.putBoolean(key, o).apply()
            is Float -> editor.putFloat(key, o).apply()
            is Long -> editor.putLong(key, o).apply()
        }
    }

    /**
     * Retrieves a [Boolean] value from the [SharedPreferences] associated with the given key. If the key does not
     * exist, it returns `false`.
     *
     * @param sharedPreferences The [SharedPreferences] instance.
     * @param key The key for retrieving the value.
     *
     * @return The [Boolean] value associated with the key, or `false` if the key does not exist.
     */
    fun getBoolean(sharedPreferences: SharedPreferences, key: String): Boolean {
        // A missing key and a stored false both read as false; a stored value of another type
        // throws ClassCastException.
        return sharedPreferences.getBoolean(key, false)
    }

    /**
     * Retrieves a [Boolean] value from the [SharedPreferences] associated with the given key, or a specified default
     * value if the key does not exist.
     *
     * @param sharedPreferences The [SharedPreferences] instance.
     * @param key The key for retrieving the value.
     * @param defaultValue The default value to return if the key does not exist.
     *
     * @return A [Boolean] value associated with the provided key, or the default value if the key is not found.
     */
    fun getBooleanWithDefault(sharedPreferences: SharedPreferences, key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    /**
     * Sets a [Boolean] value in the [SharedPreferences] associated with the given key.
     *
     * @param sharedPreferences The [SharedPreferences] instance.
     * @param key The key for storing the value.
     * @param value The [Boolean] value to store.
     */
    fun setBoolean(sharedPreferences: SharedPreferences, key: String, value: Boolean?) {
        val editor = sharedPreferences.edit()
        // Null removes the key, so later reads return the caller's default instead of a stored
        // value.
        if (value == null) {
            editor.remove(key)
        } else {
            editor.putBoolean(key, value)
        }
        editor.apply()
    }

    /**
     * Retrieves a [Long] value from the [SharedPreferences] associated with the given key. If the key does not exist,
     * it returns `0L`.
     *
     * @param sharedPreferences The [SharedPreferences] instance.
     * @param key The key for retrieving the value.
     *
     * @return The [Long] value associated with the key, or `0L` if the key does not exist.
     */
    fun getLong(sharedPreferences: SharedPreferences, key: String): Long {
        // A stored 0 and a missing key both give 0L; use getLongWithDefault with a sentinel to
        // tell them apart.
        return sharedPreferences.getLong(key, 0L)
    }

    /**
     * Retrieves a [Long] value from the [SharedPreferences] associated with the given key, or a specified default value
     * if the key does not exist.
     *
     * @param sharedPreferences The [SharedPreferences] instance.
     * @param key The key for retrieving the value.
     * @param defaultValue The default value to return if the key does not exist.
     *
     * @return A [Long] value associated with the provided key, or the default value if the key is not found.
     */
    fun getLongWithDefault(sharedPreferences: SharedPreferences, key: String, defaultValue: Long): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    /**
     * Sets a [Long] value in the [SharedPreferences] associated with the given key.
     *
     * @param sharedPreferences The [SharedPreferences] instance.
     * @param key The key for storing the value.
     * @param value The [Long] value to store.
     */
    fun setLong(sharedPreferences: SharedPreferences, key: String, value: Long?) {
        val editor = sharedPreferences.edit()
        if (value == null) {
            editor.remove(key)
        } else {
            editor.putLong(key, value)
        }
        editor.apply()
    }

    /**
     * Retrieves an [Int] value from the [SharedPreferences] associated with the given key. If the key does not exist,
     * it returns `0`.
     *
     * @param sharedPreferences The [SharedPreferences] instance.
     * @param key The key for retrieving the value.
     *
     * @return The [Int] value associated with the key, or `0` if the key does not exist.
     */
    fun getInt(sharedPreferences: SharedPreferences, key: String): Int {
        // A stored 0 and a missing key both give 0; use getIntWithDefault with a sentinel to tell
        // them apart.
        return sharedPreferences.getInt(key, 0)
    }

    /**
     * Retrieves an [Int] value from the [SharedPreferences] associated with the given key, or a specified default value
     * if the key does not exist.
     *
     * @param sharedPreferences The [SharedPreferences] instance.
     * @param key The key for retrieving the value.
     * @param defaultValue The default value to return if the key does not exist.
     *
     * @return An [Int] value associated with the provided key, or the default value if the key is not found.
     */
    fun getIntWithDefault(sharedPreferences: SharedPreferences, key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    /**
     * Sets an [Int] value in the [SharedPreferences] associated with the given key.
     *
     * @param sharedPreferences The [SharedPreferences] instance.
     * @param key The key for storing the value.
     * @param value The [Int] value to store.
     */
    fun setInt(sharedPreferences: SharedPreferences, key: String, value: Int?) {
        val editor = sharedPreferences.edit()
        // Null removes the key, matching setBoolean and setLong.
        if (value == null) {
            editor.remove(key)
        } else {
            editor.putInt(key, value)
        }
        editor.apply()
    }

    /**
     * Sets a [String] value in the [SharedPreferences] associated with the given key.
     *
     * @param sharedPreferences The [SharedPreferences] instance.
     * @param key The key for storing the value.
     * @param value The [String] value to store.
     */
    fun setString(sharedPreferences: SharedPreferences, key: String, value: String?) {
        val editor = sharedPreferences.edit()
        // Null removes the key, so getStringWithPrefix then returns null.
        if (value == null) {
            editor.remove(key)
        } else {
            editor.putString(key, value)
        }
        editor.apply()
    }
}
