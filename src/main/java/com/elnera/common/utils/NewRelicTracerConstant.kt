/*
 * Builds the metric paths, attribute keys, breadcrumb actions and event names used when sending
 * trace data to the New Relic agent.
 */
package com.elnera.common.utils

object NewRelicTracerConstant {

    object MetricPath {
        /**
         * Example: durationPath("login") gives "Custom/Trace/login/Duration"; a trace name
         * containing slashes adds extra path segments.
         */
        fun durationPath(traceName: String) = "Custom/Trace/$traceName/Duration"
        fun manualDurationPath(traceName: String) = "Custom/Trace/$traceName/ManualDuration"
        fun customMetricPath(traceName: String, metricName: String) =
            "Custom/Trace/$traceName/$metricName"
    }

    object AttributeKey {
        /**
         * Example: childDurationKey("db") gives "child_db_duration".
         */
        fun childDurationKey(childName: String) = "child_${childName}_duration"
        fun childDurationMsKey(childName: String) = "child_${childName}_duration_ms"
    }

    object BreadcrumbAction {
        val TRACE_STARTED get() = "trace_started"
        val DEFERRED_INTERACTION_ENDED get() = "deferred_interaction_ended"
    }

    object BreadcrumbName {
        val PERFORMANCE_TRACE get() = "Performance Trace"
    }

    object EventName {
        val PERFORMANCE_TRACE get() = "PerformanceTrace"
    }
}
