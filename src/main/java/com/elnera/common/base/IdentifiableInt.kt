/*
 * Wraps an Int and exposes its decimal string as the identifier, so a value of 7 gives "7".
 */
package com.elnera.common.base

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented data class IdentifiableInt(val value: Int) : IdentifiableDiffCallback {
    override val identifier: String = value.toString()
}
