package com.elnera.superapp.data.remote

import com.google.gson.JsonElement

/**
 * The constant of [E] whose name matches the JSON string in any case (surrounding blanks
 * ignored), or null for a JSON null, a non-string value or a name the enum does not hold.
 * Shared by the enum deserializers that NetworkModule registers.
 */
internal inline fun <reified E : Enum<E>> JsonElement?.toEnumByNameOrNull(): E? {
    val name = this?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString?.trim()
    return enumValues<E>().firstOrNull { it.name.equals(name, ignoreCase = true) }
}
