/*
 * Gson deserializer that accepts a TaskTagWithMeta either as a bare string tag or as an object
 * with tag and metaData fields. Tag names are matched to TaskTag constants, and an unrecognised
 * name falls back to TaskTag.UNKNOWN with a warning instead of failing. Null input, any other
 * element kind and any exception while reading all yield null, so callers must tolerate null
 * entries.
 */
package com.elnera.superapppublic.data.serializer

import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber
import java.lang.reflect.Type

@Instrumented
class TaskTagWithMetaDeserializer : JsonDeserializer<TaskTagWithMeta> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TaskTagWithMeta? {
        if (json == null || json.isJsonNull) return null

        return try {
            when {
                // Case: plain string holding the tag name
                json.isJsonPrimitive && json.asJsonPrimitive.isString -> {
                    val tagString = json.asString
                    val tag = try {
                        // valueOf needs an exact, case-sensitive constant name, so a name that
                        // differs only in case still ends up as UNKNOWN.
                        TaskTag.valueOf(tagString)
                    } catch (e: IllegalArgumentException) {
                        Timber.w("Unknown TaskTag: $tagString, using UNKNOWN")
                        TaskTag.UNKNOWN
                    }
                    TaskTagWithMeta(tag = tag, metaData = null)
                }

                // Case: object with tag and metaData
                json.isJsonObject -> {
                    val jsonObject = json.asJsonObject
                    // A missing key gives null here. An explicit JSON null or a nested object
                    // makes asString throw, and the outer catch then turns the whole element into
                    // null.
                    val tagString = jsonObject.get("tag")?.asString
                    val metaData = jsonObject.get("metaData")?.asString

                    val tag = if (tagString != null) {
                        try {
                            TaskTag.valueOf(tagString)
                        } catch (e: IllegalArgumentException) {
                            Timber.w("Unknown TaskTag: $tagString, using UNKNOWN")
                            TaskTag.UNKNOWN
                        }
                    } else {
                        // An object without a tag key still produces an entry, tagged UNKNOWN, and
                        // it keeps whatever metaData it had.
                        TaskTag.UNKNOWN
                    }

                    TaskTagWithMeta(tag = tag, metaData = metaData)
                }

                else -> {
                    // Numbers, booleans and arrays land here and are dropped.
                    Timber.w("Unexpected tag element type: ${json.javaClass.simpleName}")
                    null
                }
            }
        } catch (e: Exception) {
            // Anything thrown inside the branches is logged, and that element becomes null, so one
            // bad element does not abort the surrounding Gson parse.
            Timber.e(e, "Error deserializing TaskTagWithMeta: $json")
            null
        }
    }
}
