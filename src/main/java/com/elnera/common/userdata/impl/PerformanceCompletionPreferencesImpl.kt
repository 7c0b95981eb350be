/*
 * Implements PerformanceCompletionPreferences around an injected SharedPreferences, holding a
 * completion count and a completion rate as private strings that start at "0" and "0.0".
 */
package com.elnera.common.userdata.impl

import android.content.SharedPreferences
import com.elnera.common.userdata.PerformanceCompletionPreferences
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PerformanceCompletionPreferencesImpl(
    private val preferences: SharedPreferences
) : PerformanceCompletionPreferences {
    private var performanceCompletionCount: String = "0"
    private var performanceCompletionRate: String = "0.0"
}
