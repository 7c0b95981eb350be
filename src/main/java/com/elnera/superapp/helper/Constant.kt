/*
 * An empty object with the New Relic instrumentation annotation and no members.
 */
package com.elnera.superapp.helper

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object Constant
