package com.elnera.superapp.data.remote

import com.elnera.superapp.data.remote.response.auth.UserStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a UserStatus from its constant name, ignoring case and surrounding blanks.
 * A null or non-string value, or a name the enum does not hold, reads as NONE.
 */
class UserStatusDeserializer : JsonDeserializer<UserStatus> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): UserStatus? {
        val name = json?.takeIf { it.isJsonPrimitive }?.asString?.trim()
        return UserStatus.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: UserStatus.NONE
    }
}
