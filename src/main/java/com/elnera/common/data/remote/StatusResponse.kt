/*
 * Names the four outcome kinds an ApiResponse can carry.
 */
package com.elnera.common.data.remote

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class StatusResponse {
    SUCCESS,
    SUCCESS_EMPTY_BODY,
    EMPTY,
    ERROR
}
