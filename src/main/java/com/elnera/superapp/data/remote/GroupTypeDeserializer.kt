package com.elnera.superapp.data.remote

import com.elnera.borrowerGroup.domain.model.GroupType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads GroupType from its name in any case;
 * an unknown or missing group type reads as NONE.
 */
class GroupTypeDeserializer : JsonDeserializer<GroupType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): GroupType = json.toEnumByNameOrNull<GroupType>() ?: GroupType.NONE
}
