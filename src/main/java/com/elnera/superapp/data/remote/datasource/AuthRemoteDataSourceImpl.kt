/*
 * Implements the auth remote data source over two API clients: the gateway API for username state,
 * OTP, profile and password calls, and the Keycloak API for password login, token refresh and
 * sign-out. Gateway results pass through handleResponse and Keycloak results through
 * handleKeycloakResponse. Methods marked @Throws let failures reach the caller, while the
 * Either-returning methods catch any Exception and turn it into a SuperAppFailure with
 * toSuperAppFailure. The class keeps no state beyond the two injected clients.
 */
package com.elnera.superapp.data.remote.datasource

import arrow.core.Either
import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.handleKeycloakResponse
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.utils.CustomException
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.superapp.data.remote.apiservice.AuthenticationKrakendApi
import com.elnera.superapp.data.remote.apiservice.KeycloakApi
import com.elnera.superapp.data.remote.request.auth.CreatePasswordRequest
import com.elnera.superapp.data.remote.request.auth.GenerateOtpRequest
import com.elnera.superapp.data.remote.request.auth.VerifyOtpRequest
import com.elnera.superapp.data.remote.response.TokenKeycloakResponse
import com.elnera.superapp.data.remote.response.UserResponse
import com.elnera.superapp.data.remote.response.auth.GenerateOtpResponse
import com.elnera.superapp.data.remote.response.auth.LoginUsernameResponse
import com.elnera.superapp.data.remote.response.auth.VerifyOtpResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class AuthRemoteDataSourceImpl(
    private val authApi: AuthenticationKrakendApi,
    private val keycloakApi: KeycloakApi
) : AuthRemoteDataSource {

    @Throws(CustomException::class)
    override suspend fun loginUsername(username: String): BaseResponse<LoginUsernameResponse> {
        // The username-state lookup is returned as handleResponse produces it, and failures
        // propagate as declared by @Throws.
        return authApi.getUsernameState(username).handleResponse()
    }

    override suspend fun loginWithPassword(
        username: String,
        password: String
    ): Either<SuperAppFailure, TokenKeycloakResponse> {
        // Any Exception from the call or from handleKeycloakResponse becomes Either.Left, so
        // callers branch on the result instead of catching.
        return try {
            val response = keycloakApi
                .loginKeycloak(
                    username = username,
                    password = password
                ).handleKeycloakResponse()
            Either.Right(response)
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }

    @Throws(CustomException::class)
    override suspend fun verifyOtp(
        idOtp: Int,
        token: String,
        otpCode: String
    ): VerifyOtpResponse {
        // The request is filled from the parameters as written: idOtp goes to code, token to
        // username and otpCode to clientId.
        return authApi.verifyOtp(
                VerifyOtpRequest(
                    code = idOtp,
                    username = token,
                    clientId = otpCode
                )
            ).handleResponse()
    }

    @Throws(CustomException::class)
    override suspend fun resendOtp(
        token: String,
        username: String
    ): BaseResponse<GenerateOtpResponse> {
        // token is used twice, as the idempotency key and as the first field of
        // GenerateOtpRequest, so repeated calls with the same token send the same key.
        return authApi.forgotPassword(
                idempotencyKey = token,
                request = GenerateOtpRequest(token, username)
            ).handleResponse()
    }

    @Throws(CustomException::class)
    override suspend fun generateOtp(username: String, requestChannel: String): BaseResponse<GenerateOtpResponse> {
        // requestChannel travels in the password argument of loginGenerateOtp.
        return authApi.loginGenerateOtp(
                username = username,
                password = requestChannel
            ).handleResponse()
    }

    override suspend fun loginWithOtp(
        username: String,
        otpId: String,
        otpCode: String?
    ): Either<SuperAppFailure, TokenKeycloakResponse> {
        return try {
            // A null otpCode gives a null authorization; otherwise it is prefixed, so "abc"
            // becomes "Bearer abc". otpId is sent as the password.
            val response = authApi.login(
                    authorization = otpCode?.let { "Bearer $otpCode" },
                    username = username,
                    password = otpId
                ).handleResponse()
            Either.Right(response)
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }

    /**
     * Not an interface member; changePassword delegates here. handleKeycloakResponse still checks
     * the response, but its value is dropped, so success carries only Unit.
     */
    suspend fun logout(password:String, authToken:String)
    : Either<SuperAppFailure, Unit> {
        return try {
            keycloakApi.logout(
                clientId = password,
                refreshToken = authToken
            ).handleKeycloakResponse()
            Either.Right(Unit)
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }

    @Throws(CustomException::class)
    override suspend fun getCurrentUser(): BaseResponse<UserResponse> {
        // No arguments are passed, so the request carries only what the authApi client itself
        // adds.
        return authApi.getProfile().handleResponse()
    }

    override suspend fun refreshToken(
        refreshToken: String,
        clientId: String,
        grantType: String
    ): Either<SuperAppFailure, TokenKeycloakResponse> {
        return try {
            // Named arguments mean the order here need not match this method's parameter order.
            val response = keycloakApi
                .refreshToken(
                    grantType = grantType,
                    clientId = clientId,
                    refreshToken = refreshToken
                ).handleKeycloakResponse()
            Either.Right(response)
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }

    @Throws(CustomException::class)
    override suspend fun resetPassword(
        loginToken: String,
        password: String
    ): BaseResponse<*> {
        // loginToken is passed to authorization unchanged, with no "Bearer " prefix added as in
        // loginWithOtp.
        return authApi.changePassword(
                authorization = loginToken,
                request = CreatePasswordRequest(password = password)
            ).handleResponse()
    }

    /** The Keycloak sign-out that UserRepositoryImpl asks for: [token] is the refresh token, [password] the client id. */
    override suspend fun changePassword(token: String, password: String): Either<SuperAppFailure, Unit> =
        logout(password = password, authToken = token)
}
