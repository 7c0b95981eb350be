/*
 * Three-state status for a fetch: in progress, succeeded or failed.
 */
package com.elnera.superapppublic.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class FetchingStatus {
    FETCHING,
    SUCCESS,
    FAILED
}
