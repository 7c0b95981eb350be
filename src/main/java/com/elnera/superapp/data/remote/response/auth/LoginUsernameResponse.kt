/*
 * Holds the username-login reply: an account status read from the JSON key "state", plus the
 * is2faEnabled flag, both optional.
 */
package com.elnera.superapp.data.remote.response.auth

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LoginUsernameResponse(
    @SerializedName("state") val status: UserStatus? = null,
    val is2faEnabled: Boolean? = null
)
