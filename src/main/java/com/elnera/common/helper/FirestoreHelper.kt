/*
 * Turns Gson trees, maps, lists, scalars and arbitrary objects into either org.json JSONObject
 * trees (toJsonObject) or plain Kotlin maps (toStringMap), recursing through nested maps and
 * lists. Two number rules run side by side: the text-based one (toPlainObject, normalizeNumber,
 * deserializeMap) keeps 2.0 as Double, while the value-based one (toOrgJson, toJsonNumber) turns
 * 2.0 into Int 2. createGsonWithAdapters builds a Gson whose map deserializer is deserializeMap,
 * and that method builds a fresh such Gson for each nested object. The helper keeps no mutable
 * state between calls.
 */
package com.elnera.common.helper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

@Instrumented
class FirestoreHelper(
    val gson: Gson
) {

    /**
     * Numbers are typed by their text. Any with a decimal point or exponent become Double, others become Int
     * when they fit and Long otherwise. So 3 gives Int, 3000000000 gives Long and 2.0 stays
     * Double.
     */
    private fun toPlainObject(element: JsonElement): Any? {
        return when {
            element.isJsonNull -> null
            element.isJsonPrimitive -> {
                val p = element.asJsonPrimitive
                when {
                    p.isBoolean -> p.asBoolean
                    p.isNumber -> {
                        val n = p.asNumber
                        when {
                            // The test reads the number's text, not its value, so the literal 1e2
                            // becomes Double 100.0 and 1.0 stays Double.
                            n.toString().let { it.contains(".") || it.contains("e", ignoreCase = true) } -> n.toDouble()
                            // Whole numbers narrow to Int only inside the Int range; 2147483648
                            // fails the check and stays Long.
                            n.toLong() <= Int.MAX_VALUE && n.toLong() >= Int.MIN_VALUE -> n.toInt()
                            else -> n.toLong()
                        }
                    }
                    else -> p.asString
                }
            }
            element.isJsonObject -> {
                // Nested objects go through toStringMap, whose JsonObject branch calls back here,
                // so depth is handled by mutual recursion.
                toStringMap(element.asJsonObject)
            }
            // Arrays become List<Any?>, keeping null elements in place.
            element.isJsonArray -> element.asJsonArray.map { toPlainObject(it) }
            else -> element.toString()
        }
    }

    /**
     * Unlike toPlainObject, this never returns Kotlin null. JSON null maps to JSONObject.NULL so
     * the key survives put, because org.json drops a key when null is put.
     */
    private fun toOrgJson(element: JsonElement): Any {
        return when {
            element.isJsonNull -> JSONObject.NULL
            element.isJsonPrimitive -> {
                val p = element.asJsonPrimitive
                when {
                    p.isBoolean -> p.asBoolean
                    p.isNumber -> {
                        val d = p.asNumber.toDouble()
                        // Whole values narrow by value rather than text, so 2.0 becomes Int 2 and
                        // 3000000000.0 becomes Long, while 2.5 stays Double.
                        if (d % 1.0 == 0.0) {
                            when {
                                d <= Int.MAX_VALUE && d >= Int.MIN_VALUE -> d.toInt()
                                else -> d.toLong()
                            }
                        } else {
                            d // keep as Double for non-integers
                        }
                    }
                    else -> p.asString
                }
            }
            element.isJsonObject -> JSONObject().apply {
                element.asJsonObject.entrySet().forEach { (k, v) ->
                    put(k, toOrgJson(v))
                }
            }
            element.isJsonArray -> JSONArray().apply {
                element.asJsonArray.forEach { put(toOrgJson(it)) }
            }
            else -> element.toString()
        }
    }

    /** Converts a JSON object into a map; nested objects are parsed with the same adapters. */
    private fun deserializeMap(
        json: JsonElement,
        @Suppress("UNUSED_PARAMETER") type: Type,
        @Suppress("UNUSED_PARAMETER") context: JsonDeserializationContext
    ): Map<String, Any?> {
        // Entries keep the object's order; type and context are ignored, so the result does not
        // depend on the requested type.
        val map = mutableMapOf<String, Any?>()
        // json must be an object, since asJsonObject throws for any other element.
        json.asJsonObject.entrySet().forEach { (k, v) ->
            val value: Any? =
                when {
                    v.isJsonNull -> null
                    v.isJsonPrimitive -> {
                        val p = v.asJsonPrimitive
                        when {
                            p.isBoolean -> p.asBoolean
                            p.isNumber -> {
                                val n = p.asNumber
                                // Here only a decimal point selects Double, and every other number
                                // becomes Long, never Int; so 3 gives 3L where toPlainObject gives
                                // Int 3.
                                if (n.toString().contains(".")) n.toDouble() else n.toLong()
                            }
                            else -> p.asString
                        }
                    }
                    v.isJsonArray -> {
                        // Array items follow the same rules, except that an array inside an array
                        // falls to else and is kept as its JSON text. So [[1,2]] yields a list
                        // holding the string [1,2].
                        val list = mutableListOf<Any?>()
                        v.asJsonArray.forEach { arrEl ->
                            val item: Any? =
                                when {
                                    arrEl.isJsonNull -> null
                                    arrEl.isJsonPrimitive -> {
                                        val ap = arrEl.asJsonPrimitive
                                        when {
                                            ap.isBoolean -> ap.asBoolean
                                            ap.isNumber -> {
                                                val an = ap.asNumber
                                                if (an.toString().contains(".")) an.toDouble() else an.toLong()
                                            }
                                            else -> ap.asString
                                        }
                                    }
                                    arrEl.isJsonObject -> {
                                        // Objects inside arrays are parsed by a newly built Gson
                                        // whose adapter routes back into deserializeMap, so
                                        // nesting recurses through Gson.
                                        this.createGsonWithAdapters().fromJson<Map<String, Any?>>(arrEl, FirestoreHelperCreateGsonWithAdaptersTypeToken().type)
                                    }
                                    else -> arrEl.toString()
                                }
                            list.add(item)
                        }
                        list
                    }
                    v.isJsonObject -> {
                        // The adapter is registered under, and looked up with, the same token
                        // type; that match is what makes Gson call deserializeMap for this nested
                        // object.
                        this.createGsonWithAdapters().fromJson<Map<String, Any?>>(v, FirestoreHelperCreateGsonWithAdaptersTypeToken().type)
                    }
                    else -> v.toString()
                }
            map[k] = value
        }
        return map
    }

    /* ------------------ HELPERS ------------------ */

    private fun normalizeNumber(n: Number): Any =
        when {
            // Close to toPlainObject: a decimal point in the text means Double, otherwise Int
            // if it fits, else Long.
            n.toString().contains(".") -> n.toDouble()
            // Unlike toPlainObject, an exponent alone does not select Double here, so text such as
            // 1e2 reaches this Int range check.
            n.toLong() <= Int.MAX_VALUE && n.toLong() >= Int.MIN_VALUE -> n.toInt()
            else -> n.toLong()
        }

    /**
     * Value-based counterpart of normalizeNumber, used for org.json output: 7L gives Int 7, 7.0
     * gives Int 7 and 7.5 stays Double.
     */
    private fun toJsonNumber(n: Number): Any {
        val d = n.toDouble()
        return if (d % 1.0 == 0.0) {
            when {
                d <= Int.MAX_VALUE && d >= Int.MIN_VALUE -> d.toInt()
                else -> d.toLong()
            }
        } else {
            d // keep non-integers as Double
        }
    }

    /**
     * Normalizes numbers inside maps and lists recursively. A null key becomes the empty-string
     * key, and when two keys share one string form, associate keeps the last; other values,
     * including null, pass through unchanged.
     */
    private fun normalizeValue(value: Any?): Any? =
        when (value) {
            is Number -> normalizeNumber(value)
            is Map<*, *> -> value.entries
                .associate { (k, v) -> (k?.toString() ?: "") to normalizeValue(v) }
            is List<*> -> value.map { normalizeValue(it) }
            else -> value
        }

    private fun toOrgJsonValue(value: Any?): Any? =
        when (value) {
            // null becomes JSONObject.NULL so map entries and list items holding null are kept in
            // the output rather than dropped.
            null -> JSONObject.NULL
            is Number -> toJsonNumber(value)
            is Boolean -> value
            is String -> value
            is Map<*, *> -> JSONObject().apply {
                value.forEach { (k, v) ->
                    put(k?.toString() ?: "", toOrgJsonValue(v))
                }
            }
            is List<*> -> JSONArray().apply {
                value.forEach { put(toOrgJsonValue(it)) }
            }
            else -> value.toString()
        }

    /**
     * A new Gson is built on every call; its only custom adapter reads the Map token type through
     * deserializeMap, and Gson's defaults cover every other type.
     */
    fun createGsonWithAdapters(): Gson {
        val mapAdapter = JsonDeserializer<Map<*, *>> { j, t, c ->
            deserializeMap(j, t, c)
        }

        return GsonBuilder()
            .registerTypeAdapter(FirestoreHelperCreateGsonWithAdaptersTypeToken().type, mapAdapter)
            .create()
    }

    /**
     * As a member extension, this can be called only where a FirestoreHelper is in scope as
     * receiver. Maps become objects directly, JsonObject trees go through toOrgJson, and lists and
     * scalars are wrapped under the key value, so 5 gives {value:5}. Any exception during
     * conversion is logged and yields null.
     */
    fun <T> T?.toJsonObject(): JSONObject? {
        if (this == null) return null
        return try {
            when (this) {
                is Map<*, *> -> JSONObject().apply {
                    this@toJsonObject.forEach { (k, v) ->
                        put(k?.toString() ?: "", toOrgJsonValue(v))
                    }
                }
                is List<*> -> JSONObject().apply {
                    val arr = JSONArray()
                    this@toJsonObject.forEach { arr.put(toOrgJsonValue(it)) }
                    put("value", arr)
                }
                is Number -> JSONObject().apply { put("value", toJsonNumber(this@toJsonObject)) }
                is Boolean -> JSONObject().apply { put("value", this@toJsonObject) }
                is String -> JSONObject().apply { put("value", this@toJsonObject) }
                is JsonObject -> JSONObject().apply {
                    (this@toJsonObject as JsonObject).entrySet().forEach { (k, v) -> put(k, toOrgJson(v)) }
                }
                else -> {
                    JSONObject().apply {
                        // Other objects are read by reflection over the runtime class's own
                        // declared fields, so inherited fields are not included. Fields holding
                        // null are skipped and absent from the result.
                        this@toJsonObject!!::class.java.declaredFields.forEach { field ->
                            field.isAccessible = true
                            field.get(this@toJsonObject)?.let { v ->
                                put(field.name, toOrgJsonValue(v))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error converting object to JSONObject")
            null
        }
    }

    /**
     * Plain-map counterpart of toJsonObject with the same value wrapping. Numbers follow the
     * text-based rule, and nothing is caught, so reflection errors reach the caller.
     */
    fun <T : Any> toStringMap(obj: T): Map<String, Any?> =
        when (obj) {
            is Map<*, *> -> obj.entries.associate { (k, v) -> (k?.toString() ?: "") to normalizeValue(v) }
            is List<*> -> mapOf("value" to obj.map { normalizeValue(it) })
            is Number -> mapOf("value" to normalizeNumber(obj))
            is Boolean -> mapOf("value" to obj)
            is String -> mapOf("value" to obj)
            is JsonObject -> obj.entrySet().associate { it.key to toPlainObject(it.value) }
            else -> {
                // This branch reads the same fields as toJsonObject and removes the null-valued
                // ones, whereas the Map branch above keeps null values.
                obj::class.java.declaredFields
                    .onEach { it.isAccessible = true }
                    .associate { it.name to normalizeValue(it.get(obj)) }
                    .filterValues { it != null }
            }
        }
}
