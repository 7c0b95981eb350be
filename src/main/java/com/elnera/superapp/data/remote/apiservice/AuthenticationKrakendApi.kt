/*
 * Declares suspend Retrofit calls for username state, password changes, profile loading, token
 * login and one-time-password steps behind the gateway. Every call returns a NetworkResponse typed
 * with a success body and an ErrorResponse error body. login and verifyOtp decode bare bodies,
 * while the rest wrap their payloads in BaseResponse. login and loginGenerateOtp post the same
 * form to the same token path. They differ only in the header they send and the body type they
 * decode.
 */
package com.elnera.superapp.data.remote.apiservice

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.superapp.data.remote.request.auth.CreatePasswordRequest
import com.elnera.superapp.data.remote.request.auth.GenerateOtpRequest
import com.elnera.superapp.data.remote.request.auth.VerifyOtpRequest
import com.elnera.superapp.data.remote.response.TokenKeycloakResponse
import com.elnera.superapp.data.remote.response.UserResponse
import com.elnera.superapp.data.remote.response.auth.GenerateOtpResponse
import com.elnera.superapp.data.remote.response.auth.LoginUsernameResponse
import com.elnera.superapp.data.remote.response.auth.VerifyOtpResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Authentication related endpoints accessed via KrakenD gateway.
 */
interface AuthenticationKrakendApi {
    /**
     * Retrofit URL-encodes the username before placing it in the path, so a space or slash in it
     * stays inside one path segment.
     */
    @GET("internal-user/api/v2/{username}/state")
    suspend fun getUsernameState(
        @Path("username") username: String
    ): NetworkResponse<BaseResponse<LoginUsernameResponse>, ErrorResponse>

    /**
     * The Authorization value is sent exactly as passed, so any scheme prefix must already be part
     * of the string.
     */
    @POST("internal-user/api/v2/change-password")
    suspend fun changePassword(
        @Header("Authorization") authorization: String,
        @Body request: CreatePasswordRequest
    ): NetworkResponse<BaseResponse<Unit>, ErrorResponse>

    @GET("go-agent-serverless-kube/agent/v1/profile")
    suspend fun getProfile(): NetworkResponse<BaseResponse<UserResponse>, ErrorResponse>

    /**
     * A null authorization leaves the header out entirely. The default grant, client and scope
     * fields mean callers normally pass only the username and password.
     */
    @FormUrlEncoded
    @POST("api/internal/v1/auth/token")
    suspend fun login(
        @Header("Authorization") authorization: String?,
        @Field("grant_type") grantType: String = "password",
        @Field("client_id") clientId: String = "bp-app-2fa-login",
        @Field("scope") scope: String = "openid",
        @Field("username") username: String,
        @Field("password") password: String
    ): NetworkResponse<TokenKeycloakResponse, ErrorResponse>

    @POST("api/internal/v1/otp/verification")
    suspend fun verifyOtp(
        @Body request: VerifyOtpRequest
    ): NetworkResponse<VerifyOtpResponse, ErrorResponse>

    /**
     * This call uses the same path and form fields as login, but the reply is decoded as
     * BaseResponse<GenerateOtpResponse>. With the default null key, the idempotency header is
     * omitted.
     */
    @FormUrlEncoded
    @POST("api/internal/v1/auth/token")
    suspend fun loginGenerateOtp(
        @Header("X-Idempotency-Key") idempotencyKey: String? = null,
        @Field("grant_type") grantType: String = "password",
        @Field("client_id") clientId: String = "bp-app-2fa-login",
        @Field("scope") scope: String = "openid",
        @Field("username") username: String,
        @Field("password") password: String
    ): NetworkResponse<BaseResponse<GenerateOtpResponse>, ErrorResponse>

    /**
     * The idempotency key is non-null here, so every forgot-password request carries that header.
     */
    @POST("internal-user/api/v2/forgot-password")
    suspend fun forgotPassword(
        @Header("X-Idempotency-Key") idempotencyKey: String,
        @Body request: GenerateOtpRequest
    ): NetworkResponse<BaseResponse<GenerateOtpResponse>, ErrorResponse>

    companion object
}
