package com.elnera.superapp.data.remote

import com.elnera.common.data.local.enums.TaskStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads TaskStatus from its name in any case;
 * an unknown or missing status reads as PENDING, as String.toTaskStatus does.
 */
class TaskStatusDeserializer : JsonDeserializer<TaskStatus> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): TaskStatus = json.toEnumByNameOrNull<TaskStatus>() ?: TaskStatus.PENDING
}
