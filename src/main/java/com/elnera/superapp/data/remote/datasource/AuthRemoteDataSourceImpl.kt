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

    /**
     * Errors are not wrapped here, so callers must catch CustomException themselves.
     */
    @Throws(CustomException::class)
    override suspend fun checkUsername(username: String): BaseResponse<LoginUsernameResponse> {
        return authApi.getUsernameState(username).handleResponse()
    }

    override suspend fun loginKeycloak(
        username: String,
        password: String
    ): Either<SuperAppFailure, TokenKeycloakResponse> {
        // The network call and handleKeycloakResponse are both inside the try, so a failure in
        // either one yields Either.Left.
        return try {
            val response = keycloakApi
                .requestKeycloakToken(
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
        phoneNumberIdentifier: Int,
        type: String,
        username: String
    ): VerifyOtpResponse {
        return authApi.verifyOtp(
                VerifyOtpRequest(
                    phoneNumberIdentifier = phoneNumberIdentifier,
                    type = type,
                    username = username
                )
            ).handleResponse()
    }

    @Throws(CustomException::class)
    override suspend fun generateOtp(
        username: String,
        token: String
    ): BaseResponse<GenerateOtpResponse> {
        return authApi.forgotPassword(
                token = token,
                request = GenerateOtpRequest(username, token)
            ).handleResponse()
    }

    @Throws(CustomException::class)
    override suspend fun loginGenerateOtp(type: String, username: String): BaseResponse<GenerateOtpResponse> {
        return authApi.requestOtpToken(
                type,
                type = type,
                username = username
            ).handleResponse()
    }

    override suspend fun login(
        type: String,
        username: String,
        loginToken: String?
    ): Either<SuperAppFailure, TokenKeycloakResponse> {
        return try {
            val response = authApi.loginWithToken(
                    token = loginToken?.let { "Bearer $loginToken" },
                    type = type,
                    username = username
                ).handleResponse()
            Either.Right(response)
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }

    override suspend fun logout(password:String, authToken:String)
    : Either<SuperAppFailure, Unit> {
        return try {
            keycloakApi.logout(
                authToken = authToken,
                tokenType = password
            ).handleKeycloakResponse()
            // The response body is not used. Reaching this line only means handleKeycloakResponse
            // did not throw.
            Either.Right(Unit)
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }

    @Throws(CustomException::class)
    override suspend fun fetchDataAgent(): BaseResponse<UserResponse> {
        return authApi.getProfile().handleResponse()
    }

    override suspend fun refreshToken(
        authHeader: String,
        clientId: String,
        refreshToken: String
    ): Either<SuperAppFailure, TokenKeycloakResponse> {
        // This uses the same wrapping as loginKeycloak: the new token set comes back as
        // Either.Right, and any exception as Either.Left.
        return try {
            val response = keycloakApi
                .refreshToken(
                    authHeader = authHeader,
                    clientId = clientId,
                    refreshToken = refreshToken
                ).handleKeycloakResponse()
            Either.Right(response)
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }

    @Throws(CustomException::class)
    override suspend fun createPassword(
        loginToken: String,
        password: String
    ): BaseResponse<Any> {
        // loginToken is passed as it is, without the Bearer prefix that login adds.
        return authApi.changePassword(
                token = loginToken,
                request = CreatePasswordRequest(password = password)
            ).handleResponse()
    }

}
