/*
 * Event holding required current, total and step counts, plus a mutable message that defaults to
 * empty.
 */
package com.elnera.superapppublic.bus

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UpdateProgressEvent(
    private val current: Int,
    private val total: Int,
    private val step: Int,
    private var message: String = ""
)
