/*
 * Outcome values: success, success while disconnected, and error.
 */
package com.elnera.uk.ui.schedule

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ResultState {
    SUCCESS, SUCCESS_DISCONNECTED, ERROR
}
