/*
 * Maps the token endpoint's reply to typed fields: access and refresh tokens, their lifetimes in
 * seconds, token type and granted scope.
 */
package com.elnera.superapp.data.remote.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TokenKeycloakResponse(
     @SerializedName("access_token")
     val accessToken: String,
     @SerializedName("refresh_token")
     val refreshToken: String,
     @SerializedName("expires_in")
     val expiresIn: Int,
     @SerializedName("refresh_expires_in")
     val refreshExpiresIn: Int,
     @SerializedName("token_type")
     val tokenType: String,
     @SerializedName("scope")
     val scope: String,
)
