/*
 * Runs suspend blocks inside New Relic traces and times them. startTrace formats the name, builds
 * a NewRelicTrace and registers it in activeTraces under that formatted name. withTracer and
 * withTracerDeferred start such a trace and run the block. Their finally step stops the trace,
 * unregisters it, copies the elapsed milliseconds onto an optional parent trace and, when asked,
 * reports the name, duration and success to onTraceFinished. Failures are recorded as handled
 * exceptions and then rethrown.
 */
package com.elnera.common.utils

import com.elnera.common.extensions.underscoreToTitleCase
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.ConcurrentHashMap

@Instrumented
class PerformanceTracer(
    private val onTraceFinished: (String, Long, Boolean) -> Unit = { _, _, _ -> }
) {
    // Keyed by formatted name, so two running traces with the same name share one slot: the later
    // one replaces the earlier, and removing either clears it.
    private val activeTraces = ConcurrentHashMap<String, NewRelicTrace>()

    fun startTrace(traceName: String, sampled: Boolean = true): Trace {
        val formattedName = traceName.underscoreToTitleCase()
        val trace = NewRelicTrace(formattedName, sampled)
        activeTraces[formattedName] = trace
        return trace
    }

    suspend fun withTracer(
        traceName: String,
        notify: Boolean = false,
        sampled: Boolean = true,
        parent: Trace? = null,
        function: suspend (Trace) -> Unit
    ) {
        val trace = startTrace(traceName, sampled)
        // Taken before trace.start, so the duration covers starting the trace plus the block.
        val startTime = System.currentTimeMillis()
        var success = true

        try {
            trace.start()
            parent?.traceId?.let { trace.addAttribute("parent_interaction_id", it) }
            function(trace)
        } catch (e: Exception) {
            success = false
            trace.addAttribute("status", "exception")
            NewRelic.recordHandledException(e)
            throw e
        } finally {
            // Runs on both the normal and the failing path, and reformats the name to match the
            // key that startTrace stored.
            val duration = System.currentTimeMillis() - startTime
            trace.stop()
            activeTraces.remove(traceName.underscoreToTitleCase())
            parent?.let { parentTrace ->
                val formattedName = traceName.underscoreToTitleCase()
                // The parent receives the child's duration twice, as a string attribute and as a
                // numeric metric, both keyed by the child's formatted name.
                parentTrace.addAttribute(NewRelicTracerConstant.AttributeKey.childDurationMsKey(formattedName), duration.toString())
                parentTrace.recordMetric(NewRelicTracerConstant.AttributeKey.childDurationKey(formattedName), duration)
            }

            if (notify) {
                // success is false only if the block threw; for example, a failing block that ran
                // 120 ms reports (name, 120, false).
                onTraceFinished(traceName.underscoreToTitleCase(), duration, success)
            }
        }
    }

    suspend fun withTracerDeferred(
        traceName: String,
        notify: Boolean = false,
        sampled: Boolean = true,
        parent: Trace? = null,
        function: suspend (Trace) -> Unit
    ): Long {
        val trace = startTrace(traceName, sampled)
        val startTime = System.currentTimeMillis()
        var success = true
        try {
            // Unlike withTracer, sampling is also set on the trace explicitly here, and flush is
            // called after stop.
            if (sampled) {
                trace.setSampled(true)
            }
            trace.start()
            parent?.traceId?.let { trace.addAttribute("parent_interaction_id", it) }
            function(trace)
        } catch (e: Exception) {
            success = false
            trace.addAttribute("status", "exception")
            NewRelic.recordHandledException(e)
            throw e
        } finally {
            val duration = System.currentTimeMillis() - startTime
            trace.stop()
            if (sampled) {
                trace.flush()
            }
            activeTraces.remove(traceName.underscoreToTitleCase())
            parent?.let { parentTrace ->
                val formattedName = traceName.underscoreToTitleCase()
                parentTrace.addAttribute(NewRelicTracerConstant.AttributeKey.childDurationMsKey(formattedName), duration.toString())
                parentTrace.recordMetric(NewRelicTracerConstant.AttributeKey.childDurationKey(formattedName), duration)
            }

            if (notify) {
                onTraceFinished(traceName.underscoreToTitleCase(), duration, success)
            }
        }
        // Reached only when the block returns normally. It is measured again, so it includes the
        // time spent in finally and can exceed the duration given to the parent and the callback.
        return System.currentTimeMillis() - startTime
    }
}
