/*
 * Declares an empty instrumented interface, implemented by AppExecutorsImpl.
 */
package com.elnera.superapp.utils

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface AppExecutors {
}
