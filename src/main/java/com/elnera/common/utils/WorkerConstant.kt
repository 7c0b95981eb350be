/*
 * Declares an instrumented singleton object that holds no members.
 */
package com.elnera.common.utils

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object WorkerConstant {
}
