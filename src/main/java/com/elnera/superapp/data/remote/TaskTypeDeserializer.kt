package com.elnera.superapp.data.remote

import com.elnera.common.data.local.enums.TaskType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads TaskType from its name in any case;
 * an unknown or missing type reads as NONE.
 */
class TaskTypeDeserializer : JsonDeserializer<TaskType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): TaskType = json.toEnumByNameOrNull<TaskType>() ?: TaskType.NONE
}
