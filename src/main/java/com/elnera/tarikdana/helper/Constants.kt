package com.elnera.tarikdana.helper

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Declares no members, so this object supplies no values to callers.
 */
@Instrumented
object Constants
