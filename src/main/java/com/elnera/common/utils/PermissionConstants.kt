/*
 * Declares a singleton object marked with the Instrumented annotation.
 */
package com.elnera.common.utils

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object PermissionConstants {

}
