package com.elnera.common.data.remote

import com.elnera.common.connection.model.LocationData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.newrelic.agent.android.instrumentation.Instrumented

import java.lang.reflect.Type

import timber.log.Timber

/**
 * Custom deserializer for LocationData
 * Handles: String (JSON format), Object, Null
 */
@Instrumented
class LocationDataDeserializer : JsonDeserializer<LocationData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LocationData? {
        // Both a missing value and an explicit JSON null produce no LocationData.
        if (json == null || json.isJsonNull) {
            return null
        }

        return try {
            when {
                // Case 1: String (JSON format) - parse it as JSON object
                json.isJsonPrimitive -> {
                    val jsonString = json.asString
                    // A blank string is treated like null rather than being handed to the parser.
                    if (jsonString.isBlank()) {
                        return null
                    }
                    
                    // Parse the string as a JSON object
                    try {
                        // asJsonObject throws when the string parses to an array or primitive; the
                        // catch below turns that into null.
                        val parsedJson = JsonParser.parseString(jsonString).asJsonObject
                        parseLocationDataFromObject(parsedJson)
                    } catch (e: Exception) {
                        Timber.e("Failed to parse LocationData from string: '$jsonString'")
                        null
                    }
                }
                
                // Case 2: Already an object - parse directly
                json.isJsonObject -> {
                    val obj = json.asJsonObject
                    parseLocationDataFromObject(obj)
                }
                
                else -> {
                    // JSON arrays land here and produce null.
                    null
                }
            }
        } catch (e: Exception) {
            Timber.w("Failed to parse LocationData: $json - ${e.message}")
            null
        }
    }

    private fun parseLocationDataFromObject(obj: JsonObject): LocationData? {
        return try {
            // An explicit JSON null for latitude or longitude is a JsonNull, not Kotlin null, so
            // asDouble throws and the result is null; a null name is left null. Numeric strings
            // such as "41.5" are accepted.
            val latitude = obj.get("latitude")?.asDouble
            val longitude = obj.get("longitude")?.asDouble
            val name = obj.get("name")?.takeUnless { it.isJsonNull }?.asString
            
            // Latitude and longitude are required; name may be absent.
            if (latitude != null && longitude != null) {
                LocationData(
                    latitude = latitude,
                    longitude = longitude,
                    name = name
                )
            } else {
                Timber.w("LocationData missing required fields: lat=$latitude, lng=$longitude")
                null
            }
        } catch (e: Exception) {
            Timber.w("Error parsing LocationData object: ${e.message}")
            null
        }
    }
}
