package com.elnera.superapp.data.remote

import com.elnera.common.data.local.enums.TargetType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads TargetType from its name in any case;
 * an unknown or missing target reads as NONE.
 */
class TargetTypeDeserializer : JsonDeserializer<TargetType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): TargetType = json.toEnumByNameOrNull<TargetType>() ?: TargetType.NONE
}
