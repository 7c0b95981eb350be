package com.elnera.common.data.remote

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

import java.lang.reflect.Type

/**
 * Custom deserializer for JsonObject
 * Returns an empty JsonObject when the element is not a JSON object
 */
@Instrumented
class JsonObjectDeserializer : JsonDeserializer<JsonObject> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): JsonObject {
        // Arrays, primitives and JsonNull all yield a fresh empty object instead of null, so
        // callers can read fields without null checks.
        return if (json != null && json.isJsonObject) {
            json.asJsonObject
        } else {
            // Return empty JsonObject if:
            // - json is null
            // - json is empty string
            // - json is not an object
            JsonObject()
        }
    }
}
