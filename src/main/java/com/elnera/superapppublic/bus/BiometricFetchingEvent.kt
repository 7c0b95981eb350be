/*
 * Event holding an optional FetchingStatus, which is null when omitted, for posting on the bus.
 */
package com.elnera.superapppublic.bus

import com.elnera.superapppublic.data.local.enums.FetchingStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BiometricFetchingEvent(
    private val status: FetchingStatus? = null
)
