/*
 * Declares an interface with no members that carries only the Instrumented annotation.
 */
package com.elnera.common.userdata

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface PerformanceCompletionPreferences {

}
