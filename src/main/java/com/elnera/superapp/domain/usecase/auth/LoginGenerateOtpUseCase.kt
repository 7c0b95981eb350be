/*
 * Supplies OTP details for a login, reusing the record returned by refreshUserOtp when it can and
 * otherwise requesting a new OTP with generateOtp. Both branches return Either.Right, so this
 * method never builds a Left itself.
 */
package com.elnera.superapp.domain.usecase.auth

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.model.auth.GenerateOtpDomain
import com.elnera.superapp.domain.repository.AuthenticationRepository
import kotlinx.coroutines.CoroutineDispatcher

class LoginGenerateOtpUseCase(
    private val authenticationRepository: AuthenticationRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<LoginGenerateOtpUseCaseParam, GenerateOtpDomain>(dispatcher) {

    @Suppress("ArrowUnknownLeftType")
    override suspend fun execute(param: LoginGenerateOtpUseCaseParam):
            Either<SuperAppFailure, GenerateOtpDomain> {
        val cachedOtpData = authenticationRepository.refreshUserOtp()
        // Reuse the stored OTP while it belongs to this user and has not expired yet
        if (
            cachedOtpData.username == param.username &&
            cachedOtpData.expireAt > dateHelperWrapper.getEpochMillis()
        ) {
            // Copies the expiry, limit flag and phone number from the cached record, so no
            // generateOtp call is made on this path.
            val otpDomain = GenerateOtpDomain(
                cachedOtpData.expireAt,
                cachedOtpData.isReachLimit,
                cachedOtpData.phoneNumber
            )
            return Either.Right(otpDomain)
        }
        // Reached when the cached record is for another user or has expired at or before now, e.g.
        // expireAt 1000 with now 1000.
        val generateOtpData =
            authenticationRepository.generateOtp(param.username, param.password)
        return Either.Right(generateOtpData)
    }
}
