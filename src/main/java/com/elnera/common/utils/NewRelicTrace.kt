/*
 * Times a named operation and reports its duration, custom metrics and attributes to the New Relic
 * agent as metrics, a custom event, session attributes and breadcrumbs. start records the start
 * time and, if asked, opens an interaction. stop either reports at once or, when deferredEnd was
 * set through setSampled, leaves everything for flush to report later, when it also ends the
 * interaction. Deferred traces therefore need start, then stop, then flush.
 */
package com.elnera.common.utils

import com.elnera.common.utils.NewRelicTracerConstant.MetricPath
import com.newrelic.agent.android.NewRelic

class NewRelicTrace(
    private val traceName: String,
    private val createInteraction: Boolean
) : Trace {

    /**
     * Set only by start when createInteraction is true; it gates stop's interaction-ending branch
     * and all of flush, and is exposed as traceId.
     */
    private var interactionId: String? = null

    private var startTime = 0L
    private var started = false

    /**
     * When true, stop reports nothing, and flush does the reporting with a duration measured up to
     * the flush call.
     */
    private var deferredEnd = false
    private val attributes = mutableMapOf<String, Any>()
    private val metrics = mutableMapOf<String, Long>()


    /**
     * Called only at the end of flush, so a later start begins with no leftover attributes,
     * metrics or interaction.
     */
    private fun reset() {
        startTime = 0L
        started = false
        attributes.clear()
        metrics.clear()
        interactionId = null
        deferredEnd = false
    }

    override fun addAttribute(key: String, value: String) {
        attributes[key] = value
        // The key is matched case-insensitively, but the value must be exactly "exception"; the
        // pair is still stored and later sent like any other attribute.
        if (key.lowercase() == "exception" && value == "exception") {
            NewRelic.recordHandledException(Exception("Trace marked as exception: $traceName"))
        }
    }

    override suspend fun flush() {
        if (interactionId != null && deferredEnd) {
            // Duration runs from start to this flush, not to stop, so the gap between them is
            // included: starting at 1000 and flushing at 1800 gives 800.
            val duration = System.currentTimeMillis() - startTime

            NewRelic.recordMetric(
                MetricPath.durationPath(traceName),
                "Performance",
                duration.toDouble()
            )
            NewRelic.recordMetric(
                MetricPath.manualDurationPath(traceName),
                "Performance",
                duration.toDouble()
            )

            for ((key, value) in metrics) {
                NewRelic.recordMetric(
                    MetricPath.customMetricPath(
                        traceName,
                        key
                    ), "Metrics", value.toDouble()
                )
            }

            val performanceData = mutableMapOf<String, Any>().apply {
                putAll(attributes)
                put("trace_name", traceName)
                put("duration_ms", duration)
                put("manual_duration_ms", duration)
                put("start_time_date", startTime)
                put("end_time_date", System.currentTimeMillis())
                put("thread_name", Thread.currentThread().name)
                put("create_interaction_enabled", createInteraction)
                put("deferred_end", deferredEnd)
                put("interaction_id", interactionId!!)
                metrics.forEach { (key, value) ->
                    put("metric_$key", value)
                }
            }
            NewRelic.recordCustomEvent(
                NewRelicTracerConstant.EventName.PERFORMANCE_TRACE,
                performanceData,
            )

            // Besides the event, each attribute is also set as a session attribute in string form.
            attributes.forEach { (key, value) ->
                NewRelic.setAttribute(key, value.toString())
            }
            NewRelic.setAttribute("sync_manual_duration_ms", duration.toString())
            NewRelic.setAttribute("trace_name", traceName)
            NewRelic.setAttribute("interaction_id", interactionId!!)

            NewRelic.endInteraction(interactionId)

            val breadcrumbData = mapOf(
                "action" to NewRelicTracerConstant.BreadcrumbAction.DEFERRED_INTERACTION_ENDED,
                "trace_name" to traceName,
                "interaction_id" to (interactionId ?: ""),
                "final_duration_ms" to duration,
                "manual_duration_ms" to duration
            )
            NewRelic.recordBreadcrumb(
                NewRelicTracerConstant.BreadcrumbName.PERFORMANCE_TRACE,
                breadcrumbData,
            )

            reset()
        }
    }

    override fun recordMetric(metricName: String, value: Long) {
        // Reusing a metric name overwrites the earlier value, so only the last value for each name
        // is reported.
        metrics[metricName] = value
    }

    override fun setSampled(deferredEnd: Boolean) {
        this.deferredEnd = deferredEnd
    }

    override val traceId: String?
        get() = interactionId

    override fun start() {
        // Repeated start calls while running are ignored, so the first start time stands.
        if (!started) {
            startTime = System.currentTimeMillis()
            started = true

            if (createInteraction) {
                interactionId = NewRelic.startInteraction(traceName)
            } else {
                interactionId = null
            }

            val breadcrumbData = mutableMapOf<String, Any>().apply {
                put("action", NewRelicTracerConstant.BreadcrumbAction.TRACE_STARTED)
                put("trace_name", traceName)
                put("start_time_ms", startTime)
                put("create_interaction", createInteraction)
                put("interaction_id", interactionId ?: "none")
            }
            NewRelic.recordBreadcrumb(
                NewRelicTracerConstant.BreadcrumbName.PERFORMANCE_TRACE,
                breadcrumbData
            )
        }
    }

    override fun stop() {
        // stop without a start, or a second stop, does nothing.
        if (!started) return

        val stopTime = System.currentTimeMillis()
        // Example: a start at 1000 ms and a stop at 1250 ms give 250, recorded under both
        // Custom/Trace/<name>/Duration and ManualDuration.
        val duration = stopTime - startTime
        // Clearing started here lets start run again, while interactionId and startTime are kept
        // for a deferred flush.
        started = false

        // Deferred traces skip this step, so the interaction stays open until flush ends it.
        if (interactionId != null && !deferredEnd) {
            attributes.forEach { (key, value) ->
                NewRelic.setAttribute(key, value.toString())
            }
            NewRelic.setAttribute("trace_name", traceName)
            NewRelic.setAttribute("interaction_id", interactionId!!)
            NewRelic.setAttribute("sync_manual_duration_ms", duration.toString())
            NewRelic.endInteraction(interactionId)
        }

        // With deferredEnd set and no interaction, neither this branch nor flush reports anything
        // for the trace.
        if (!deferredEnd) {
            NewRelic.recordMetric(
                MetricPath.durationPath(traceName),
                "Performance",
                duration.toDouble()
            )
            NewRelic.recordMetric(
                MetricPath.manualDurationPath(traceName),
                "Performance",
                duration.toDouble()
            )

            metrics.forEach { (metricName, metricValue) ->
                NewRelic.recordMetric(
                    MetricPath.customMetricPath(traceName, metricName),
                    "Metrics",
                    metricValue.toDouble()
                )
            }

            val performanceData = mutableMapOf<String, Any>().apply {
                putAll(attributes)
                put("trace_name", traceName)
                put("duration_ms", duration)
                put("manual_duration_ms", duration)
                put("start_time_date", startTime)
                put("end_time_date", System.currentTimeMillis())
                put("thread_name", Thread.currentThread().name)
                put("create_interaction_enabled", createInteraction)
                put("deferred_end", deferredEnd)
                put("interaction_id", interactionId ?: "none")

                metrics.forEach { (metricName, metricValue) ->
                    put("metric_$metricName", metricValue)
                }
            }
            NewRelic.recordCustomEvent(
                NewRelicTracerConstant.EventName.PERFORMANCE_TRACE,
                performanceData
            )

            // Only attributes and metrics are cleared; interactionId remains, so traceId keeps
            // returning the ended interaction's id until the next start.
            attributes.clear()
            metrics.clear()
        }
    }
}
