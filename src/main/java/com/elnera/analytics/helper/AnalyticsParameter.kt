/*
 * Declares an empty singleton object annotated with New Relic's Instrumented annotation.
 */
package com.elnera.analytics.helper

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object AnalyticsParameter {

}
