/*
 * Three states a remote operation can be in, carried by Resource.
 */
package com.elnera.superapp.vo

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class RemoteStatus {
    SUCCESS,
    ERROR,
    LOADING
}
