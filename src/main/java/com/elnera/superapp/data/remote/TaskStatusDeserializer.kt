package com.elnera.superapp.data.remote

import com.elnera.common.data.local.enums.TaskStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a TaskStatus from its constant name, ignoring case and surrounding blanks.
 * A null or non-string value, or a name the enum does not hold, reads as null.
 */
class TaskStatusDeserializer : JsonDeserializer<TaskStatus> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): TaskStatus? {
        val name = json?.takeIf { it.isJsonPrimitive }?.asString?.trim()
        return TaskStatus.entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
