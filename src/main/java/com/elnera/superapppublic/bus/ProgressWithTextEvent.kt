/*
 * Event holding a message plus progress and max, which default to 1 and 0.
 */
package com.elnera.superapppublic.bus

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ProgressWithTextEvent(
    private val message: String = "",
    val progress: Int = 1,
    val max: Int = 0
)
