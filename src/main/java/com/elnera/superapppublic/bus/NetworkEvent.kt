/*
 * Event holding a status code and a message, both required, with no defaults.
 */
package com.elnera.superapppublic.bus

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class NetworkEvent(
    private val statusCode: Int,
    private val message: String
)
