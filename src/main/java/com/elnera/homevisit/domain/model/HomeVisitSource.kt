/*
 * Marks where a home visit came from: a task, a schedule, or neither.
 */
package com.elnera.homevisit.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class HomeVisitSource {
    TASK,
    SCHEDULE,
    NONE
}
