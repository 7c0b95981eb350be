/*
 * Pairs a type string with an active flag that defaults to false.
 */
package com.elnera.superapp.ui.fragmenthome.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TaskCompletionSorter(var isActive: Boolean = false, val type : String = "")
