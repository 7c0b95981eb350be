/*
 * Declares an annotated singleton object that has no members or state.
 */
package com.elnera.common.utils

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object TaskStatusConstant
