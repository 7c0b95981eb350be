/*
 * Holds a majelis id plus the new schedule day and time.
 */
package com.elnera.borrowerGroup.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MajelisUpdateRequest(
    val id: Int,
    val scheduleDay: String,
    val scheduleTime: String
)
