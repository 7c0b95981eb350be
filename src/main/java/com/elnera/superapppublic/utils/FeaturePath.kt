/*
 * Declares an empty singleton object that carries only the Instrumented annotation.
 */
package com.elnera.superapppublic.utils

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object FeaturePath
