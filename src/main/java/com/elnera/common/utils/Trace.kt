package com.elnera.common.utils

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * flush is a suspend function, so callers need a coroutine; the other members are plain calls.
 */
@Instrumented
interface Trace {

    /**
     * The ID of this trace, if any.
     */
    val traceId: String?

    /**
     * Adds a custom attribute to the trace.
     *
     * @param key   Custom attribute key.
     * @param value Custom attribute value.
     */
    fun addAttribute(key: String, value: String)

    /**
     * Sets whether this trace is sampled.
     */
    fun setSampled(sampled: Boolean)

    /**
     * Starts the trace.
     */
    fun start()

    /**
     * Flushes the trace.
     */
    suspend fun flush()

    /**
     * Stops the trace.
     */
    fun stop()

    /**
     * Records a custom metric for this [Trace].
     *
     * @param name  The name of the custom metric
     * @param value The value of the metric
     */
    fun recordMetric(name: String, value: Long)
}
