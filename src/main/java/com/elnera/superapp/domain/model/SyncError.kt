/*
 * Records a sync process name, message and optional code, with a timestamp that defaults to the
 * creation time.
 */
package com.elnera.superapp.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented()
data class SyncError(
    val processName: String,
    val message: String,
    val code: Int? = null,
    val timestamp: Long = System.currentTimeMillis()
)
