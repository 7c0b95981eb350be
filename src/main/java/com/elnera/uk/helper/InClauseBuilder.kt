/*
 * Declares InClauseBuilder as a singleton object that holds no members.
 */
package com.elnera.uk.helper

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object InClauseBuilder {
}
