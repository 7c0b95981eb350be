/*
 * Sends a schedule plan listener failure to New Relic as a "SchedulePlanListener" custom event.
 * The event carries the task types, source, stage, exception class, message and time, and any
 * failure while recording is logged rather than rethrown.
 */
package com.elnera.analytics.monitor

import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

@Instrumented
object SchedulePlanListenerMonitor {
    fun recordListenerError(
        types: List<TaskType>,
        source: String,
        throwable: Throwable,
        stage: String
    ) {
        runCatching {
            // The types are joined by name with ", ", so two types give "X, Y" and an empty list
            // gives an empty string; a null exception message is sent as "unknown".
            NewRelic.recordCustomEvent(
                "SchedulePlanListener",
                mapOf(
                    "event" to "error",
                    "types" to types.joinToString { it.name },
                    "source" to source,
                    "stage" to stage,
                    "exception" to throwable.javaClass.simpleName,
                    "message" to (throwable.message ?: "unknown"),
                    "timestamp" to System.currentTimeMillis()
                )
            )
        }.onFailure { error ->
            Timber.tag("SchedulePlanListenerMonitor").e(error, "Failed to record listener error")
        }
    }
}
