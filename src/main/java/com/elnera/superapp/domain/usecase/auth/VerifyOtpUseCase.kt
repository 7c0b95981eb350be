/*
 * Verifies an OTP through the repository and turns some rejected verifications into normal
 * results. Without a network connection it throws CustomException before any request is made. If
 * verifyOtp throws a CustomException with code 400, a non-null JSON body and a message about a
 * failed verification or a temporarily disabled user, Gson parses that body into VerifyOtpDomain,
 * which is returned as Right. Any other CustomException is rethrown, so callers must handle
 * exceptions as well as the Either.
 */
package com.elnera.superapp.domain.usecase.auth

import android.app.Application
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isNetworkAvailable
import com.elnera.common.extensions.toSafeInt
import com.elnera.common.utils.CustomException
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.model.auth.VerifyOtpDomain
import com.elnera.superapp.domain.repository.AuthenticationRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher

class VerifyOtpUseCase(
    private val authenticationRepository: AuthenticationRepository,
    private val gson: Gson,
    private val application: Application,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<VerifyOtpUseCaseParam, VerifyOtpDomain>(dispatcher) {

    @Suppress("ArrowUnknownLeftType")
    override suspend fun execute(param: VerifyOtpUseCaseParam): Either<SuperAppFailure, VerifyOtpDomain> {
        // Thrown rather than returned as a Left, so this failure escapes the Either.
        if (application.isNetworkAvailable().not()) {
            throw CustomException(
                message = "Tidak ada koneksi internet"
            )
        }

        try {
            val verifyOtpData = authenticationRepository.verifyOtp(
                param.otp.toSafeInt(),
                param.username,
                param.clientId
            )
            return Either.Right(verifyOtpData)
        } catch (e: CustomException) {
            // A failed or disabled verification still carries a VerifyOtpDomain in the error body
            val data = e.data
            if (e.code == HTTP_STATUS_BAD_REQUEST &&
                data != null &&
                isVerificationError(e.message)
            ) {
                val customDomain = parseVerifyOtpDomain(data)
                return Either.Right(customDomain)
            }
            // Other status codes, a null body or a different message propagate unchanged to the
            // caller.
            throw e
        }
    }

    private fun parseVerifyOtpDomain(json: JsonObject): VerifyOtpDomain =
        gson.fromJson(json, VerifyOtpDomain::class.java)

    /**
     * Substring match that ignores case, so a message such as "Verification Failed: wrong code"
     * qualifies.
     */
    private fun isVerificationError(message: String): Boolean =
        message.contains(VERIFICATION_FAILED_KEYWORD, ignoreCase = true) ||
            message.contains(TEMPORARY_DISABLED_USER, ignoreCase = true)

    private companion object {
        const val HTTP_STATUS_BAD_REQUEST: Int = 400
        const val VERIFICATION_FAILED_KEYWORD: String = "verification failed"
        const val TEMPORARY_DISABLED_USER: String = "temporary disabled"
    }
}
