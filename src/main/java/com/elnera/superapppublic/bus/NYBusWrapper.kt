/*
 * Returns the shared NYBus instance, so callers get the bus through an object instead of the
 * static accessor.
 */
package com.elnera.superapppublic.bus

import com.mindorks.nybus.NYBus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class NYBusWrapper {

    fun getBus(): NYBus {
        return NYBus.get()
    }
}
