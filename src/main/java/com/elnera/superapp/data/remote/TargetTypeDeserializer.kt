package com.elnera.superapp.data.remote

import com.elnera.common.data.local.enums.TargetType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a TargetType from its constant name, ignoring case and surrounding blanks.
 * A null or non-string value, or a name the enum does not hold, reads as NONE.
 */
class TargetTypeDeserializer : JsonDeserializer<TargetType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): TargetType? {
        val name = json?.takeIf { it.isJsonPrimitive }?.asString?.trim()
        return TargetType.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: TargetType.NONE
    }
}
