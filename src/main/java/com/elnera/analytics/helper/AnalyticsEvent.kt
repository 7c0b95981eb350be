/*
 * Represents a named analytics event as a mutable map from parameter keys to typed values. Every
 * map operation goes to a backing map, which by default is a LinkedHashMap, so entries iterate in
 * insertion order. Each value is wrapped in one of the Param value classes.
 */
package com.elnera.analytics.helper

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
class AnalyticsEvent(val name: String, private val params: MutableMap<String, Param> = LinkedHashMap())
    : MutableMap<String, AnalyticsEvent.Param> by params {

    /**
     * Sealed, so a when over a Param can cover all seven kinds without an else branch.
     */
    @Instrumented
    sealed interface Param {
        @Instrumented
        @JvmInline
        value class StringParam(val value: String) : Param
        @Instrumented
        @JvmInline
        value class IntParam(val value: Int) : Param
        @Instrumented
        @JvmInline
        value class LongParam(val value: Long) : Param
        @Instrumented
        @JvmInline
        value class DoubleParam(val value: Double) : Param
        @Instrumented
        @JvmInline
        value class BooleanParam(val value: Boolean) : Param
        @Instrumented
        @JvmInline
        value class DateParam(val value: Date) : Param
        @Instrumented
        @JvmInline
        value class StringArrayParam(val value: Array<String>) : Param
    }

    /**
     * Returns the value previously stored under the key, or null if the key was absent.
     */
    override fun put(key: String, value: Param): Param? {
        return params.put(key, value)
    }

    override fun remove(key: String): Param? {
        return params.remove(key)
    }

    override fun isEmpty() = params.isEmpty()
    override fun putAll(from: Map<out String, Param>) {
        params.putAll(from)
    }


}
