/*
 * Sends a home task listener failure to New Relic as a "HomeTaskListener" custom event. The event
 * is tagged with the schedule, source, stage, exception class, message and time.
 */
package com.elnera.analytics.monitor

import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

@Instrumented
object HomeTaskListenerMonitor {
    fun recordListenerError(
        schedule: String,
        source: String,
        throwable: Throwable,
        stage: String
    ) {
        // Failures while recording are caught and only logged, not rethrown, so reporting cannot
        // add a second error to a listener already handling one.
        runCatching {
            NewRelic.recordCustomEvent(
                "HomeTaskListener",
                mapOf(
                    "event" to "error",
                    "schedule" to schedule,
                    "source" to source,
                    "stage" to stage,
                    "exception" to throwable.javaClass.simpleName,
                    "message" to (throwable.message ?: "unknown"),
                    "timestamp" to System.currentTimeMillis()
                )
            )
        }.onFailure { error ->
            Timber.tag("HomeTaskListenerMonitor").e(error, "Failed to record listener error")
        }
    }
}
