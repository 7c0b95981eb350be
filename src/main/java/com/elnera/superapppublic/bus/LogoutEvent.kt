/*
 * Event holding a force flag, false by default, and a message that is empty by default.
 */
package com.elnera.superapppublic.bus

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LogoutEvent(
    private val force: Boolean = false,
    private val message: String = ""
)
