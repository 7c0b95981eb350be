/*
 * Obtains an OTP for a username. It first fetches the user's current OTP and reuses it when it
 * still applies. Otherwise it asks the repository to resend one over the requested channel.
 */
package com.elnera.superapp.domain.usecase.auth

import android.app.Application
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isNetworkAvailable
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.CustomException
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.model.auth.GenerateOtpDomain
import com.elnera.superapp.domain.repository.AuthenticationRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GenerateOtpUseCase(
    private val repository: AuthenticationRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    private val application: Application,
    dispatcher: CoroutineDispatcher
): BaseUseCase<GenerateOtpUseCaseParam, GenerateOtpDomain>(dispatcher) {

    override suspend fun execute(param: GenerateOtpUseCaseParam): Either<SuperAppFailure,  GenerateOtpDomain> {
        if(!application.isNetworkAvailable()){
            throw CustomException(message = "Tidak ada koneksi internet")
        }
        val res = repository.fetchUserOtp()
        // Reuse requires a matching username and an expireAt later than getEpochMillis, so
        // expireAt is compared as epoch milliseconds here; a different user or a lapsed OTP falls
        // through to resend.
        if(res.username == param.username && res.expireAt > dateHelperWrapper.getEpochMillis()) {
            return Either.Right(
                GenerateOtpDomain(
                    res.expireAt,
                    res.isReachLimit,
                    res.phoneNumber
                )
            )
        }
        // The resend result is returned as-is, while the reuse path rebuilds GenerateOtpDomain
        // from three fields.
        val resend = repository.resendOtp(param.channel, param.username)
        return Either.Right(resend)
    }
}
