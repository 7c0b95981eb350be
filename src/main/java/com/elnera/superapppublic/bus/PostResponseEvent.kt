/*
 * Event holding a success flag, false by default, and a publicly readable message.
 */
package com.elnera.superapppublic.bus

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PostResponseEvent(
    private val success: Boolean = false,
    val message: String = ""
)
