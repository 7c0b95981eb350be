package com.elnera.superapp.data.remote

import com.elnera.superapppublic.domain.enums.CustomerProductType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads CustomerProductType from its name in any case;
 * an unknown or missing product type reads as NONE.
 */
class CustomerProductTypeDeserializer : JsonDeserializer<CustomerProductType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): CustomerProductType = json.toEnumByNameOrNull<CustomerProductType>() ?: CustomerProductType.NONE
}
