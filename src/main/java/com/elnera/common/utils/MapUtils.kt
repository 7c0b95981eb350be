/*
 * Flattens maps, Gson objects, single values, lists and other objects into a String-keyed map. For
 * a JsonObject, toJavaValue converts each element recursively, calling objectToMap for nested
 * objects.
 */
package com.elnera.common.utils

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Numbers stay as the Number Gson holds rather than becoming Int or Double.
 */
private fun JsonElement.toJavaValue(): Any? {
    return when {
        this.isJsonNull -> null
        this.isJsonPrimitive -> {
            val primitive = this.asJsonPrimitive
            when {
                primitive.isBoolean -> primitive.asBoolean
                primitive.isNumber -> primitive.asNumber
                else -> primitive.asString
            }
        }
        this.isJsonObject -> objectToMap(this.asJsonObject)
        this.isJsonArray -> this.asJsonArray.map { it.toJavaValue() }
        else -> this.toString()
    }
}


/**
 * Universal objectToMap supporter Gson + normal Kotlin objects
 */
fun <T : Any> objectToMap(obj: T): Map<String, Any?> {
    return when (obj) {

        is Map<*, *> -> {
            // A null key becomes "" and keys with equal text collapse, the later entry kept, e.g.
            // 1 and "1" both become "1".
            obj.mapKeys { it.key?.toString() ?: "" }
                .mapValues { it.value }
        }

        is List<*> -> {
            // For list, objectToMap → return {"value": list}
            mapOf("value" to obj)
        }

        is Number, is Boolean, is String -> {
            mapOf("value" to obj)
        }

        is JsonObject -> {
            obj.entrySet().associate { (key, element) ->
                key to element.toJavaValue()
            }
        }

        else -> {
            // For normal Kotlin objects or Java classes
            val fields = obj::class.java.declaredFields
            // Reads only fields declared by the object's own class, not inherited ones, and drops
            // fields whose value is null.
            fields.associate { field ->
                field.isAccessible = true
                field.name to field.get(obj)
            }.filterValues { it != null }
        }
    }
}
