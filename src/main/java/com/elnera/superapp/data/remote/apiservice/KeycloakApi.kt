/*
 * Calls Keycloak's OpenID Connect token and logout paths with form-encoded bodies. Failures decode
 * into ErrorKeycloakResponse rather than the gateway's ErrorResponse. Password login and token
 * refresh post to the same token path and are told apart only by grant_type.
 */
package com.elnera.superapp.data.remote.apiservice

import com.elnera.common.data.remote.response.ErrorKeycloakResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.superapp.data.remote.response.TokenKeycloakResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Keycloak endpoints.
 *
 * Notes:
 * - Keycloak uses form-url-encoded payloads and oauth endpoints.
 */
interface KeycloakApi {

    /**
     * The defaults supply the password grant, openid scope and the bp-app client, so only
     * credentials are required. This client id differs from the one the gateway login uses.
     */
    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    suspend fun loginKeycloak(
        @Field("grant_type") grantType: String = "password",
        @Field("client_id") clientId: String = "bp-app",
        @Field("scope") scope: String = "openid",
        @Field("username") username: String,
        @Field("password") password: String,
    ): NetworkResponse<TokenKeycloakResponse, ErrorKeycloakResponse>

    /**
     * There are no defaults here, so the caller must supply grant_type and client_id along with
     * the refresh token.
     */
    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    suspend fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String
    ): NetworkResponse<TokenKeycloakResponse, ErrorKeycloakResponse>

    /**
     * Logout sends the client id and refresh token, and a success carries no body.
     */
    @FormUrlEncoded
    @POST("protocol/openid-connect/logout")
    suspend fun logout(
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String
    ): NetworkResponse<Unit, ErrorKeycloakResponse>
}
