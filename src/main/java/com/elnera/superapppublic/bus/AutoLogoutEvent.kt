/*
 * Event object holding a message string that is empty by default, posted through the bus.
 */
package com.elnera.superapppublic.bus

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AutoLogoutEvent(
    private val message: String = ""
)
