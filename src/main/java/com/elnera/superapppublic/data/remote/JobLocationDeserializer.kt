/*
 * Gson deserializer that builds a JobLocation from either a nested JSON object or a string that
 * holds JSON text. A string value is parsed again with JsonParser and then goes through the same
 * fromJsonObject mapping as a direct object. Null input, JSON null, blank strings, arrays and
 * parse failures all give null instead of throwing. Failures are logged through Timber.
 */
package com.elnera.superapppublic.data.remote

import com.elnera.superapppublic.data.model.JobLocation
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.lang.reflect.Type
import timber.log.Timber

class JobLocationDeserializer : JsonDeserializer<JobLocation> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?,
    ): JobLocation? {
        // Returning null leaves the JobLocation field null in the object Gson is building.
        if (element == null || element.isJsonNull) return null

        return try {
            when {
                element.isJsonPrimitive -> {
                    // Handle string JSON
                    val string = element.asString
                    // An empty or whitespace-only string gives null here without logging anything.
                    if (string.isNullOrBlank()) return null

                    try {
                        // asJsonObject throws when the text parses to something other than an
                        // object, such as an array or a bare number. The inner catch then logs a
                        // warning and returns null.
                        val jsonObject = JsonParser.parseString(string).asJsonObject
                        fromJsonObject(jsonObject)
                    } catch (e: Exception) {
                        Timber.w("Failed to parse JobLocation from string: '$string'")
                        null
                    }
                }

                // A JSON array is neither a primitive nor an object, so it falls to the else
                // branch and gives null.
                element.isJsonObject -> {
                    fromJsonObject(element.asJsonObject)
                }

                else -> null
            }
        } catch (e: Exception) {
            // This outer catch handles exceptions thrown outside the inner try, such as from
            // element.asString.
            Timber.e("Failed to parse JobLocation: $element - ${e.message}")
            null
        }
    }

    /**
     * Only the seven listed keys are read, and any other keys in the object are ignored.
     */
    private fun fromJsonObject(jsonObject: com.google.gson.JsonObject): JobLocation? {
        return try {
            // A missing key or an explicit JSON null leaves that field null. A nested value makes
            // asString throw, so the whole location becomes null.
            JobLocation(
                businessAddress = jsonObject.get("businessAddress")?.takeUnless { it.isJsonNull }?.asString,
                businessKelurahan = jsonObject.get("businessKelurahan")?.takeUnless { it.isJsonNull }?.asString,
                businessKecamatan = jsonObject.get("businessKecamatan")?.takeUnless { it.isJsonNull }?.asString,
                businessTown = jsonObject.get("businessTown")?.takeUnless { it.isJsonNull }?.asString,
                businessProvince = jsonObject.get("businessProvince")?.takeUnless { it.isJsonNull }?.asString,
                businessPostCode = jsonObject.get("businessPostCode")?.takeUnless { it.isJsonNull }?.asString,
                nationality = jsonObject.get("nationality")?.takeUnless { it.isJsonNull }?.asString
            )
        } catch (e: Exception) {
            Timber.e("Error parsing JobLocation object: ${e.message}")
            null
        }
    }
}
