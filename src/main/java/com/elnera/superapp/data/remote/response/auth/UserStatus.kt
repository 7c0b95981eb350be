/*
 * Lists the four account states that LoginUsernameResponse.status can hold after deserialization.
 */
package com.elnera.superapp.data.remote.response.auth

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class UserStatus {
    ACTIVE, UPDATE_PASSWORD, DISABLED, NONE
}
