/*
 * Declares one identifier of any type, which implementers must supply.
 */
package com.elnera.common.base

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented interface IdentifiableDiffCallback {
    val identifier: Any
}
