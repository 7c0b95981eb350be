package com.elnera.superapp.data.remote

import com.elnera.superapppublic.domain.enums.CustomerProductType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a CustomerProductType from its constant name, ignoring case and surrounding blanks.
 * A null or non-string value, or a name the enum does not hold, reads as NONE.
 */
class CustomerProductTypeDeserializer : JsonDeserializer<CustomerProductType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): CustomerProductType? {
        val name = json?.takeIf { it.isJsonPrimitive }?.asString?.trim()
        return CustomerProductType.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: CustomerProductType.NONE
    }
}
