/*
 * Defines the sign-in contract: OTP generation, resending and verification, username login,
 * Keycloak token requests and password reset, plus locally kept session state such as remember-me,
 * biometric flag, session expiry and access token. generateOtp, verifyOtp, loginWithUsername and
 * resetPassword declare that they throw CustomException, while authenticateWithKeycloak returns
 * its failure as the left side of an Either instead.
 */
package com.elnera.superapp.domain.repository

import arrow.core.Either
import com.elnera.common.utils.CustomException
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.data.remote.response.TokenKeycloakResponse
import com.elnera.superapp.domain.model.auth.GenerateOtpDomain
import com.elnera.superapp.domain.model.auth.LoginUsernameDomain
import com.elnera.superapp.domain.model.auth.UserOtpDomain
import com.elnera.superapp.domain.model.auth.VerifyOtpDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface AuthenticationRepository {

    @Throws(CustomException::class)
    suspend fun generateOtp(msisdn: String, proactive: String): GenerateOtpDomain

    @Throws(CustomException::class)
    suspend fun verifyOtp(userId: Int, otp: String, password: String): VerifyOtpDomain

    @Throws(CustomException::class)
    suspend fun loginWithUsername(username: String): LoginUsernameDomain

    fun setUsername(username: String)
    fun setRememberMe(remember: Boolean?)

    fun getAccessToken(): String?
    fun logout()

    fun setBiometricEnabled(enabled: Boolean)
    /**
     * Expiry is a plain Long; its unit and reference point are left to the implementation.
     */
    fun setSessionExpiry(expiry: Long)

    fun getSessionExpiry(): Long
    fun isLoggedIn(): Boolean

    fun clearSession()
    fun isBiometricEnabled(): Boolean

    @Throws(CustomException::class)
    suspend fun resetPassword(token: String, password: String)

    suspend fun authenticateWithKeycloak(
        username: String,
        password: String,
        clientSecret: String
    ): Either<SuperAppFailure, TokenKeycloakResponse>

    suspend fun resendOtp(msisdn: String, proactive: String): GenerateOtpDomain

    suspend fun fetchUserOtp(): UserOtpDomain
    suspend fun refreshUserOtp(): UserOtpDomain

}
