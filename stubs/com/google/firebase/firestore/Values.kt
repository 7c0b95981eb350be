// Stand-in for Cloud Firestore's value handling (com.google.firebase:firebase-firestore), which no
// registry serves here: turns written objects into stored values (maps, lists, Long, Double,
// Boolean, String, Timestamp), orders and compares them for queries, applies set/merge/update,
// and maps stored fields back onto classes for toObject (honouring @PropertyName and @Exclude).
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import com.google.gson.JsonElement
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Date

internal object Values {
    class Found(val value: Any?)

    /**
     * This is looser than the real mapper, which throws for a Char, an array or a map with a key
     * that is not a String. Here they become a one-letter string, a list and toString() keys.
     */
    fun encode(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Timestamp, is FieldValue -> value
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Number -> value.toDouble()
        is Char -> value.toString()
        is Date -> Timestamp(value)
        is Enum<*> -> value.name
        is JsonElement -> fromJson(value)
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { (k, v) -> k.toString() to encode(v) }
        is Iterable<*> -> value.map { encode(it) }
        is Array<*> -> value.map { encode(it) }
        else -> beanToMap(value)
    }

    @Suppress("UNCHECKED_CAST")
    fun encodeDocument(data: Any): Map<String, Any?> =
        encode(data) as? Map<String, Any?> ?: throw IllegalArgumentException("A document must be a map or an object, not $data")

    private fun fromJson(json: JsonElement): Any? = when {
        json.isJsonNull -> null
        json.isJsonObject -> json.asJsonObject.entrySet().associateTo(LinkedHashMap()) { (k, v) -> k to fromJson(v) }
        json.isJsonArray -> json.asJsonArray.map { fromJson(it) }
        json.asJsonPrimitive.isBoolean -> json.asBoolean
        json.asJsonPrimitive.isNumber -> json.asNumber.let { n ->
            if (n.toString().contains('.') || n.toString().contains('e', true)) n.toDouble() else n.toLong()
        }
        else -> json.asString
    }

    /** An object's public getters (getX / isX) and public fields, under their bean or @PropertyName names. */
    private fun beanToMap(bean: Any): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        for (method in bean.javaClass.methods) {
            val name = propertyOfGetter(method) ?: continue
            map[name] = encode(method.invoke(bean))
        }
        for (field in bean.javaClass.fields) {
            if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers) || field.isAnnotationPresent(Exclude::class.java)) continue
            map.putIfAbsent(field.getAnnotation(PropertyName::class.java)?.value ?: field.name, encode(field.get(bean)))
        }
        return map
    }

    private fun propertyOfGetter(method: Method): String? {
        if (method.parameterCount != 0 || Modifier.isStatic(method.modifiers) || method.isBridge ||
            method.isSynthetic || method.declaringClass == Any::class.java ||
            method.isAnnotationPresent(Exclude::class.java)
        ) return null
        val bean = when {
            method.name.length > 3 && method.name.startsWith("get") && method.name[3].isUpperCase() -> method.name.substring(3)
            method.name.length > 2 && method.name.startsWith("is") && method.name[2].isUpperCase() -> method.name.substring(2)
            else -> return null
        }
        return method.getAnnotation(PropertyName::class.java)?.value ?: decapitalize(bean)
    }

    /**
     * The real mapper lowercases the whole leading run of capitals, so getURL gives "url". Here a
     * name whose second letter is a capital stays as it is, so getURL gives "URL", while getName
     * still gives "name".
     */
    private fun decapitalize(name: String) =
        if (name.length > 1 && name[1].isUpperCase()) name else name.replaceFirstChar { it.lowercase() }

    @Suppress("UNCHECKED_CAST")
    fun copy(value: Any?): Any? = when (value) {
        is Map<*, *> -> (value as Map<String, Any?>).mapValuesTo(LinkedHashMap()) { copy(it.value) }
        is List<*> -> value.mapTo(ArrayList()) { copy(it) }
        else -> value
    }

    /** The value at a field path, or null when a segment is missing. */
    fun lookup(data: Map<String, Any?>, segments: List<String>): Found? {
        var current: Any? = data
        for (segment in segments) {
            val map = current as? Map<*, *> ?: return null
            if (!map.containsKey(segment)) return null
            current = map[segment]
        }
        return Found(current)
    }

    /** Firestore's order of kinds: null, booleans, numbers, timestamps, strings, arrays, maps. */
    private fun rank(value: Any?) = when (value) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is Timestamp -> 3
        is String -> 4
        is List<*> -> 5
        else -> 6
    }

    fun sameKind(a: Any?, b: Any?) = rank(a) == rank(b)

    fun equal(a: Any?, b: Any?) = sameKind(a, b) && compare(a, b) == 0

    fun compare(a: Any?, b: Any?): Int {
        val byRank = rank(a).compareTo(rank(b))
        if (byRank != 0) return byRank
        // NaN sorts after every number and infinity here, through Double.compareTo, whereas
        // Firestore orders NaN before all other numbers.
        return when (a) {
            null -> 0
            is Boolean -> a.compareTo(b as Boolean)
            is Long -> if (b is Long) a.compareTo(b) else a.toDouble().compareTo((b as Number).toDouble())
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is Timestamp -> a.compareTo(b as Timestamp)
            is String -> a.compareTo(b as String)
            is List<*> -> {
                val other = b as List<*>
                a.zip(other).map { (x, y) -> compare(x, y) }.firstOrNull { it != 0 } ?: a.size.compareTo(other.size)
            }
            else -> {
                val x = (a as Map<*, *>).entries.sortedBy { it.key.toString() }
                val y = (b as Map<*, *>).entries.sortedBy { it.key.toString() }
                x.zip(y).map { (p, q) ->
                    p.key.toString().compareTo(q.key.toString()).takeIf { it != 0 } ?: compare(p.value, q.value)
                }.firstOrNull { it != 0 } ?: x.size.compareTo(y.size)
            }
        }
    }

    /** [incoming] merged into [stored]: nested maps merge, other values replace, sentinels resolve. */
    @Suppress("UNCHECKED_CAST")
    fun applyMerge(stored: Map<String, Any?>?, incoming: Map<String, Any?>): Map<String, Any?> {
        val result = LinkedHashMap(stored.orEmpty())
        for ((key, value) in incoming) {
            val old = result[key]
            when {
                // A plain set() also reaches this line. There the real client throws
                // IllegalArgumentException for FieldValue.delete(), but here the field is just
                // left out of the new document.
                value === FieldValue.Delete -> result.remove(key)
                value is Map<*, *> && old is Map<*, *> ->
                    result[key] = applyMerge(old as Map<String, Any?>, value as Map<String, Any?>)
                else -> result[key] = resolve(old, value)
            }
        }
        return result
    }

    /** Each key of [fields] is a dotted path; missing parents become maps. */
    @Suppress("UNCHECKED_CAST")
    fun applyUpdate(stored: Map<String, Any?>, fields: Map<String, Any?>): Map<String, Any?> {
        val result = copy(stored) as MutableMap<String, Any?>
        for ((path, raw) in fields) {
            val segments = path.split('.')
            var parent = result
            for (segment in segments.dropLast(1)) {
                parent = parent[segment] as? MutableMap<String, Any?>
                    ?: LinkedHashMap<String, Any?>().also { parent[segment] = it }
            }
            val value = encode(raw)
            if (value === FieldValue.Delete) parent.remove(segments.last())
            else parent[segments.last()] = resolve(parent[segments.last()], value)
        }
        return result
    }

    /**
     * Each union element is checked only against the old list, so arrayUnion("a", "a") on an empty
     * field gives ["a", "a"]. The real client adds each value once.
     */
    @Suppress("UNCHECKED_CAST")
    private fun resolve(old: Any?, value: Any?): Any? = when (value) {
        is FieldValue.ArrayUnion ->
            (old as? List<Any?>).orEmpty().let { list -> list + value.elements.filter { e -> list.none { equal(it, e) } } }
        is Map<*, *> -> applyMerge(null, value as Map<String, Any?>)
        else -> value
    }

    /* ------------------------------ reading back into classes ------------------------------ */

    fun <T> toObject(data: Map<String, Any?>, type: Class<T>): T {
        val constructor = try {
            type.getDeclaredConstructor().apply { isAccessible = true }
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Could not deserialize object. Class ${type.name} does not define a no-argument constructor.")
        }
        val instance = constructor.newInstance()
        val properties = propertiesOf(type)
        for ((key, value) in data) {
            val target = properties[key] ?: continue
            when (target) {
                is Method -> target.invoke(instance, convert(value, target.genericParameterTypes[0]))
                is Field -> target.set(instance, convert(value, target.genericType))
            }
        }
        return instance
    }

    /** Stored name to the setter or field that takes it; setters win over fields. */
    private fun propertiesOf(type: Class<*>): Map<String, Any> {
        val fields = generateSequence(type) { it.superclass }.takeWhile { it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !it.isAnnotationPresent(Exclude::class.java) }
            .onEach { it.isAccessible = true }
            .associateBy { it.name }
        val properties = LinkedHashMap<String, Any>()
        fields.forEach { (name, field) -> properties[field.getAnnotation(PropertyName::class.java)?.value ?: name] = field }
        for (method in type.methods) {
            // A getter's stored name reaches the field behind it (an isX property keeps its name).
            val name = propertyOfGetter(method) ?: continue
            val bean = decapitalize(method.name.removePrefix("get").removePrefix("is"))
            (fields[method.name] ?: fields[bean])?.let { properties[name] = it }
        }
        for (method in type.methods) {
            if (method.parameterCount != 1 || method.name.length <= 3 || !method.name.startsWith("set") ||
                Modifier.isStatic(method.modifiers) || method.isAnnotationPresent(Exclude::class.java)
            ) continue
            properties[method.getAnnotation(PropertyName::class.java)?.value ?: decapitalize(method.name.substring(3))] = method
        }
        return properties
    }

    private fun rawClass(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> rawClass(type.rawType)
        else -> Any::class.java
    }

    private fun argument(type: Type, index: Int): Type =
        (type as? ParameterizedType)?.actualTypeArguments?.get(index)?.let {
            if (it is java.lang.reflect.WildcardType) it.upperBounds[0] else it
        } ?: Any::class.java

    @Suppress("UNCHECKED_CAST")
    private fun convert(value: Any?, type: Type): Any? {
        val raw = rawClass(type)
        if (value == null) {
            return if (raw.isPrimitive) convert(if (raw == Boolean::class.javaPrimitiveType) false else 0L, raw) else null
        }
        return when {
            raw == Any::class.java -> copy(value)
            raw == String::class.java -> value as? String ?: throw conversion(value, raw)
            // toInt() silently keeps the low 32 bits of an out-of-range Long, so 2^32 + 5 gives 5,
            // where the real mapper throws for a value beyond the int range.
            raw == Int::class.java || raw == Int::class.javaObjectType -> (value as Number).toInt()
            raw == Long::class.java || raw == Long::class.javaObjectType -> (value as Number).toLong()
            raw == Double::class.java || raw == Double::class.javaObjectType -> (value as Number).toDouble()
            raw == Float::class.java || raw == Float::class.javaObjectType -> (value as Number).toFloat()
            // The real mapper refuses to deserialize into short and throws, while here any stored
            // number is narrowed with toShort().
            raw == Short::class.java || raw == Short::class.javaObjectType -> (value as Number).toShort()
            raw == Boolean::class.java || raw == Boolean::class.javaObjectType -> value as? Boolean ?: throw conversion(value, raw)
            raw.isEnum -> raw.enumConstants.firstOrNull { (it as Enum<*>).name == value } ?: throw conversion(value, raw)
            raw == Timestamp::class.java -> value as? Timestamp ?: throw conversion(value, raw)
            raw == Date::class.java -> (value as? Timestamp)?.toDate() ?: throw conversion(value, raw)
            List::class.java.isAssignableFrom(raw) || raw == Collection::class.java ->
                (value as? List<*> ?: throw conversion(value, raw)).mapTo(ArrayList()) { convert(it, argument(type, 0)) }
            Map::class.java.isAssignableFrom(raw) ->
                (value as? Map<String, Any?> ?: throw conversion(value, raw)).mapValuesTo(LinkedHashMap()) { convert(it.value, argument(type, 1)) }
            else -> toObject(value as? Map<String, Any?> ?: throw conversion(value, raw), raw)
        }
    }

    private fun conversion(value: Any, type: Class<*>) =
        RuntimeException("Could not deserialize object. Failed to convert value of type ${value.javaClass.name} to ${type.simpleName}")
}
