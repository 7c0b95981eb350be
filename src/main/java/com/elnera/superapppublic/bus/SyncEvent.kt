/*
 * Event holding success, forced and retry flags, all false by default. It also holds message and
 * date strings, both empty by default.
 */
package com.elnera.superapppublic.bus

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SyncEvent(
    private val isSuccess: Boolean = false,
    private val isForced: Boolean = false,
    private val message: String = "",
    private val date: String = "",
    private val isRetry: Boolean = false
)
