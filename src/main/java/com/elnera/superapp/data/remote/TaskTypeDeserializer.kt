package com.elnera.superapp.data.remote

import com.elnera.common.data.local.enums.TaskType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a TaskType from its constant name, ignoring case and surrounding blanks.
 * A null or non-string value, or a name the enum does not hold, reads as NONE.
 */
class TaskTypeDeserializer : JsonDeserializer<TaskType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): TaskType? {
        val name = json?.takeIf { it.isJsonPrimitive }?.asString?.trim()
        return TaskType.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: TaskType.NONE
    }
}
