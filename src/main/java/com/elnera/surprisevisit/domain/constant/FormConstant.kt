/*
 * Declares a singleton object that has no members.
 */
package com.elnera.surprisevisit.domain.constant

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object FormConstant
