/*
 * Declares an empty singleton object marked with the New Relic instrumentation annotation.
 */
package com.elnera.monitoring.domain.constant

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object MonusFirestoreConstant
