/*
 * Declares the suspending remote calls for sign-in, OTP, password reset and token refresh, with no
 * implementation here. Two error styles are mixed: calls marked @Throws signal failure by throwing
 * CustomException and return a BaseResponse or a raw response, while loginWithPassword,
 * loginWithOtp, refreshToken and changePassword return Either with SuperAppFailure on the left.
 */
package com.elnera.superapp.data.remote.datasource

import arrow.core.Either
import com.elnera.common.base.BaseResponse
import com.elnera.common.utils.CustomException
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.data.remote.response.TokenKeycloakResponse
import com.elnera.superapp.data.remote.response.UserResponse
import com.elnera.superapp.data.remote.response.auth.GenerateOtpResponse
import com.elnera.superapp.data.remote.response.auth.LoginUsernameResponse
import com.elnera.superapp.data.remote.response.auth.VerifyOtpResponse

interface AuthRemoteDataSource {
    @Throws(CustomException::class)
    suspend fun loginUsername(username: String): BaseResponse<LoginUsernameResponse>
    @Throws(CustomException::class)
    suspend fun generateOtp(username: String, requestChannel: String): BaseResponse<GenerateOtpResponse>
    suspend fun loginWithPassword(username: String, password: String): Either<SuperAppFailure, TokenKeycloakResponse>
    @Throws(CustomException::class)
    suspend fun resetPassword(username: String, otpId: String): BaseResponse<*>
    /**
     * otpCode may be null here, while verifyOtp requires it.
     */
    suspend fun loginWithOtp(username: String, otpId: String, otpCode: String?): Either<SuperAppFailure, TokenKeycloakResponse>
    @Throws(CustomException::class)
    suspend fun getCurrentUser(): BaseResponse<UserResponse>
    suspend fun refreshToken(refreshToken: String, clientId: String, grantType: String): Either<SuperAppFailure, TokenKeycloakResponse>

    /**
     * The OTP id is an Int here but a String in resetPassword and loginWithOtp.
     */
    @Throws(CustomException::class)
    suspend fun verifyOtp(idOtp: Int, token: String, otpCode: String): VerifyOtpResponse
    @Throws(CustomException::class)
    suspend fun resendOtp(token: String, username: String): BaseResponse<GenerateOtpResponse>
    /**
     * Success carries only Unit.
     */
    suspend fun changePassword(token: String, password: String): Either<SuperAppFailure, Unit>
}
