/*
 * Lets Room store a Gson JsonObject as JSON text and read it back. Null passes through unchanged
 * in both directions.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class JsonObjectConverter {
    @TypeConverter
    fun jsonObjectToString(jsonObject: JsonObject?): String? {
        if (jsonObject == null) return null
        return Gson().toJson(jsonObject)
    }

    @TypeConverter
    fun stringToJsonObject(json: String?): JsonObject? {
        if (json == null) return null
        // Malformed text makes Gson throw. The stack trace is printed and null is returned, so the
        // read does not fail.
        return try {
            Gson().fromJson(json, JsonObject::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
