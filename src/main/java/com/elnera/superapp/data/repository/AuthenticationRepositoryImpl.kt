/*
 * Handles authentication by pairing a remote auth source with several local preference stores.
 * Login, OTP generation, resend, verification and password reset go to the remote source, while
 * session timeout, biometric flags, the stored key and the logged-in flag are plain preference
 * reads and writes. There are two separate OTP stores. generateOtp fills the login store that
 * refreshUserOtp reads, and resendOtp fills the forgot-password store that fetchUserOtp reads.
 * verifyOtp clears or updates whichever store matches its purpose string, so each snapshot method
 * only shows useful values after the matching generate or resend call has succeeded.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.userdata.AuthPreferences
import com.elnera.common.userdata.BiometricPreferences
import com.elnera.common.userdata.OtpLoginPreferences
import com.elnera.common.userdata.OtpPreferences
import com.elnera.common.utils.CustomException
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.data.remote.datasource.AuthRemoteDataSource
import com.elnera.superapp.data.remote.response.TokenKeycloakResponse
import com.elnera.superapp.domain.model.auth.GenerateOtpDomain
import com.elnera.superapp.domain.model.auth.LoginUsernameDomain
import com.elnera.superapp.domain.model.auth.UserOtpDomain
import com.elnera.superapp.domain.model.auth.VerifyOtpDomain
import com.elnera.superapp.domain.model.auth.toDomain
import com.elnera.superapp.domain.repository.AuthenticationRepository
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AuthenticationRepositoryImpl(
    private val remote: AuthRemoteDataSource,
    private val otpPreferences: OtpPreferences,
    private val otpLoginPreferences: OtpLoginPreferences,
    private val biometricPreferences: BiometricPreferences,
    private val authPreferences: AuthPreferences

) : AuthenticationRepository {

    /**
     * Returns the mapped response data, and throws CustomException with code 404 when the data is
     * null or maps to null.
     */
    override suspend fun loginWithUsername(username: String): LoginUsernameDomain {
        val response = remote.loginUsername(username)
        response.data?.toDomain()?.let { return it }
        throw CustomException(404, "data null")
    }



    /**
     * The session expiry is kept as the biometric lock timeout, so this and getSessionExpiry share
     * one value.
     */
    override fun setSessionExpiry(expiry: Long) {
        biometricPreferences.setLockTimeout(expiry)
    }

    override fun clearSession() {
        biometricPreferences.clearBiometric()
    }

    override fun isLoggedIn(): Boolean {
        return authPreferences.isLoggedIn()
    }

    /**
     * The response fields are written to the login OTP store before mapping, with maxRetry stored
     * under the length key that refreshUserOtp compares against attempts. If data is null, nothing
     * is written and the call throws. If mapping returns null after the writes, the new values
     * stay stored but the call still throws.
     */
    override suspend fun generateOtp(otpCode: String, phoneNumber: String):GenerateOtpDomain{
        val result = remote.generateOtp(otpCode, phoneNumber)
        result.data?.let {
            otpLoginPreferences.setOtpSentTime(it.expireAt)
            otpLoginPreferences.setOtpCode(otpCode)
            otpLoginPreferences.setOtpAttempts(it.attemptRetry)
            otpLoginPreferences.setOtpLength(it.maxRetry)
            otpLoginPreferences.setPhoneNumber(it.phoneNumber)
            it.toDomain()?.let { domain -> return domain }
        }
        throw CustomException(message = "Data tidak ditemukan")
    }

    /**
     * Only biometric data is cleared here; the remember-me flag in authPreferences is left as it
     * is.
     */
    override fun logout() {
        biometricPreferences.clearBiometricData()
    }

    override fun setUsername(username: String) {
        biometricPreferences.setBiometricKey(username)
    }

    override fun setRememberMe(rememberMe: Boolean?) {
        authPreferences.setLoggedIn(rememberMe)
    }

    override fun getAccessToken(): String? {
        return biometricPreferences.getBiometricKey()
    }

    override fun setBiometricEnabled(enabled: Boolean) {
        biometricPreferences.setBiometricEnabled(enabled)
    }

    override suspend fun resetPassword(username: String, newPassword: String) {
        remote.resetPassword(username, newPassword)
    }

    override suspend fun authenticateWithKeycloak(
        username: String,
        password: String,
        otp: String
    ): Either<SuperAppFailure, TokenKeycloakResponse> {
        // Passes the remote Either through as is.
        return remote.loginWithOtp(username, password, otp)
    }

    override fun getSessionExpiry(): Long {
        return biometricPreferences.getLockTimeout()
    }

    override fun isBiometricEnabled(): Boolean {
        return biometricPreferences.isBiometricEnabled()
    }

    override suspend fun verifyOtp(
        otpId: Int,
        otpCode: String,
        purpose: String
    ): VerifyOtpDomain {
        try {
            val response = remote.verifyOtp(otpId, otpCode, purpose)
            // On success, only the store matching purpose is cleared, before mapping; any other
            // purpose leaves both stores untouched.
            when (purpose) {
                "bp-app-2fa-login" -> otpLoginPreferences.clear()
                "forgot-password-bp-app" -> otpPreferences.clear()
            }
            return response.toDomain()
        } catch (ce: CustomException) {
            // Store the expiry sent with the error for the matching OTP flow
            val expireAt = ce.data?.get("expireAt")?.asLong
            // The expiry is saved only when the error payload carries expireAt and the purpose is
            // one of the two known values; the exception is rethrown in every case, so callers
            // still see the failure.
            if (expireAt != null) {
                when (purpose) {
                    "bp-app-2fa-login" -> otpLoginPreferences.setOtpExpiry(expireAt)
                    "forgot-password-bp-app" -> otpPreferences.setOtpExpiry(expireAt)
                }
            }
            throw ce
        }
    }

    /**
     * Works like generateOtp but writes to the forgot-password store that fetchUserOtp reads.
     */
    override suspend fun resendOtp(phoneNumber: String, otpCode: String): GenerateOtpDomain {
        // The argument order here is phoneNumber then otpCode, the reverse of generateOtp.
        val result = remote.resendOtp(phoneNumber, otpCode)
        result.data?.let {
            otpPreferences.setOtpSentTime(it.expireAt)
            otpPreferences.setOtpCode(otpCode)
            otpPreferences.setOtpAttempts(it.attemptRetry)
            otpPreferences.setOtpLength(it.maxRetry)
            otpPreferences.setPhoneNumber(it.phoneNumber)
            it.toDomain()?.let { domain ->
                return domain
            }
        }
        throw CustomException(message = "data null")
    }

    override suspend fun fetchUserOtp(): UserOtpDomain {
        val remainingTime = otpPreferences.getRemainingTime(0L)
        val otpCode = otpPreferences.getOtpCode().orEmpty()
        val attempts = otpPreferences.getOtpAttempts()
        val length = otpPreferences.getOtpLength()
        val phoneNumber = otpPreferences.getPhoneNumber().orEmpty()
        // For example, 3 attempts with a length of 3 gives true, and 2 with 3 gives false; length
        // holds the maxRetry that resendOtp stored.
        val isLimitReached = attempts >= length

        // The OTP code is returned in the username field and the remaining time in expireAt, and a
        // missing code or phone becomes an empty string.
        return UserOtpDomain(
            username = otpCode,
            expireAt = remainingTime,
            isReachLimit = isLimitReached,
            phoneNumber = phoneNumber
        )
    }

    /**
     * Works like fetchUserOtp but reads the login OTP store that generateOtp fills.
     */
    override suspend fun refreshUserOtp(): UserOtpDomain {

        val remainingTime = otpLoginPreferences.getRemainingTime(0L)
        val otpCode = otpLoginPreferences.getOtpCode().orEmpty()
        val attempts = otpLoginPreferences.getOtpAttempts()
        val length = otpLoginPreferences.getOtpLength()
        val phoneNumber = otpLoginPreferences.getPhoneNumber().orEmpty()

        // This uses the same limit rule as fetchUserOtp, applied to the values generateOtp stored.
        val isLimitReached = attempts >= length

        return UserOtpDomain(
            username = otpCode,
            expireAt = remainingTime,
            isReachLimit = isLimitReached,
            phoneNumber = phoneNumber

        )
    }

}
