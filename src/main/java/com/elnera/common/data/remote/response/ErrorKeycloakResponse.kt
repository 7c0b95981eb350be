package com.elnera.common.data.remote.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Error response from Keycloak API
 */
@Instrumented
data class ErrorKeycloakResponse(
    @SerializedName("error") val error: String?,
    @SerializedName("error_description") val errorDescription: String?
)
