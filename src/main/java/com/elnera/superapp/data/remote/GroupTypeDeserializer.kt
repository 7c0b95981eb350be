package com.elnera.superapp.data.remote

import com.elnera.borrowerGroup.domain.model.GroupType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a GroupType from its constant name, ignoring case and surrounding blanks.
 * A null or non-string value, or a name the enum does not hold, reads as NONE.
 */
class GroupTypeDeserializer : JsonDeserializer<GroupType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): GroupType? {
        val name = json?.takeIf { it.isJsonPrimitive }?.asString?.trim()
        return GroupType.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: GroupType.NONE
    }
}
