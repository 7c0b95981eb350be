package com.elnera.superapp.data.remote

import com.elnera.superapp.data.remote.response.auth.UserStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads UserStatus from its name in any case;
 * an unknown or missing status reads as NONE.
 */
class UserStatusDeserializer : JsonDeserializer<UserStatus> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): UserStatus = json.toEnumByNameOrNull<UserStatus>() ?: UserStatus.NONE
}
