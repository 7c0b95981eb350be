/*
 * Converts JSON data between Gson's tree types (JsonObject, JsonArray), org.json's JSONObject and
 * JSONArray, and plain Kotlin maps and lists, and also wraps Gson serialization and parsing. The
 * converters come in pairs that call each other for nesting. toJsonObject and toJsonArray build
 * Gson trees from org.json values, while toMap and toList build Kotlin collections from them. Most
 * helpers catch exceptions and return an empty object, an empty string, a default or null, so
 * callers get a value even for null or malformed input. Each Gson call creates a new Gson instance
 * with default settings.
 */
package com.elnera.common.utils

import com.elnera.common.data.local.enums.TaskType
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Goes through JSON text: the Gson tree is printed with toString and parsed again by org.json, and
 * a null receiver or text that org.json rejects yields an empty JSONObject.
 */
fun JsonObject?.toOrgJsonObject() = try {
    if (this != null) {
        JSONObject(this.toString())
    } else {
        JSONObject("{}")
    }
} catch (e: Exception) {
    JSONObject("{}")
}

/**
 * Walks the array by index and fills a new Gson array in the same order; a null receiver gives an
 * empty JsonArray.
 */
fun JSONArray?.toJsonArray(): JsonArray {
    val jArray = JsonArray()
    if (this != null) {
        val len = this.length()
        for (i in 0 until len) {
            // Nested JSONObjects and JSONArrays are converted recursively; JSONObject.NULL becomes
            // JsonNull; strings, booleans and Int, Long, Float or Double numbers are copied as they are.
            when (val value = this[i]) {
                is JSONObject -> jArray.add(value.toJsonObject())
                is JSONArray -> jArray.add(value.toJsonArray())
                JSONObject.NULL -> jArray.add(JsonNull.INSTANCE)
                is Int -> jArray.add(value)
                is Long -> jArray.add(value)
                is Double -> jArray.add(value)
                is Float -> jArray.add(value)
                is Boolean -> jArray.add(value)
                is String -> jArray.add(value)
                else -> jArray.add(value as String)
            }
        }
    }
    return jArray
}

/**
 * Round-trips the map through a JSON string so that Gson decides how each value is written, e.g.
 * mapOf("a" to 1) becomes {"a":1}; a null map or any failure yields an empty JsonObject.
 */
fun Map<String, Any?>?.mapToJsonObject(): JsonObject {
    if (this == null) return JsonObject()

    return try {
        val json = Gson().toJson(this)
        Gson().fromJson(json, JsonObject::class.java) ?: JsonObject()
    } catch (e: Exception) {
        JsonObject()
    }
}

/**
 * Copies every top-level key of source into this object, so a key present in both ends with
 * source's value and nested objects are replaced whole rather than merged; the receiver itself is
 * changed and returned for chaining.
 */
fun JSONObject.merge(source: JSONObject): JSONObject {
    val keys = source.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        this.put(key, source[key])
    }
    return this
}

/**
 * Reads the element as text and parses it, so 7 and "7" both give 7, while 7.5 or "abc" give
 * defaultValue; a missing key gives the default, and an object, array or JSON null throws on
 * asString, which is caught.
 */
fun JsonObject.getIntOrDefault(key: String, defaultValue: Int = 0): Int {
    return try {
        this.get(key)?.asString?.toIntOrNull() ?: defaultValue
    } catch (e: Exception) {
        defaultValue
    }
}

/**
 * Uses toMap for nested objects, itself for nested arrays and null for JSONObject.NULL; other
 * values are kept as org.json returned them.
 */
@Throws(JSONException::class)
fun JSONArray.toList(): List<Any?> {
    val list = ArrayList<Any?>()
    for (i in 0 until this.length()) {
        var value = this.get(i)
        if (value is JSONObject) {
            value = value.toMap()
        } else if (value is JSONArray) {
            value = value.toList()
        } else if (value == JSONObject.NULL) {
            value = null
        }
        list.add(value)
    }
    return list
}

/**
 * Mirrors toList for objects; the LinkedHashMap keeps the key order that keys() yields, so the
 * result holds only maps, lists, nulls and leaf values.
 */
fun JSONObject.toMap(): Map<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    val keys = this.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        var value = this[key]
        if (value is JSONObject) {
            value = value.toMap()
        } else if (value is JSONArray) {
            value = value.toList()
        } else if (value == JSONObject.NULL) {
            value = null
        }
        map[key] = value
    }
    return map
}

/**
 * A null argument gives an empty string rather than Gson's "null" text.
 */
fun toJsonOrEmpty(`object`: Any?): String {
    return if (`object` == null) {
        ""
    } else {
        Gson().toJson(`object`)
    }
}

/**
 * A null or unparsable string falls back to parsing "{}", which yields clazz built from an empty
 * object; that fallback runs inside the catch block, so a failure there reaches the caller.
 */
fun <T> fromJson(json: String?, clazz: Class<T>): T {
    return try {
        if (json == null) {
            Gson().fromJson("{}", clazz)
        } else {
            Gson().fromJson(json, clazz)
        }
    } catch (e: Exception) {
        Gson().fromJson("{}", clazz)
    }
}

/**
 * TypeToken keeps the full generic type, so T can be e.g. List<Item>; a null json is read as "{}",
 * which Gson cannot read as an array, so for that T the result is null, as for any other failure.
 */
inline fun <reified T> fromJson(json: String?): T? {
    val type = object : TypeToken<T>() {}.type
    return try {
        Gson().fromJson(json ?: "{}", type)
    } catch (e: Exception) {
        null
    }
}

/**
 * Copies each key into a new Gson object and recurses into nested objects and arrays; a TaskType
 * is stored as its toString text, and any other value, including JSONObject.NULL, adds no
 * property, so that key is absent.
 */
fun JSONObject.toJsonObject(): JsonObject {
    val jsonObject = JsonObject()
    val keys = this.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        val value = this[key]
        if (value is Int) {
            jsonObject.addProperty(key, value)
        } else if (value is Double) {
            jsonObject.addProperty(key, value)
        } else if (value is Float) {
            jsonObject.addProperty(key, value)
        } else if (value is Long) {
            jsonObject.addProperty(key, value)
        } else if (value is Boolean) {
            jsonObject.addProperty(key, value)
        } else if (value is String) {
            jsonObject.addProperty(key, value)
        } else if (value is JSONObject) {
            jsonObject.add(key, value.toJsonObject())
        } else if (value is JSONArray) {
            jsonObject.add(key, value.toJsonArray())
        } else if (value is TaskType) {
            jsonObject.addProperty(key, value.toString())
        }
    }
    return jsonObject
}
