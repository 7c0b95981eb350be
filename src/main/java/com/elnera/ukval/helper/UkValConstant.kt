/*
 * Declares an empty instrumented singleton with no members.
 */
package com.elnera.ukval.helper

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object UkValConstant
