/*
 * Sends a password reset with the given token and new password, after first checking for a network
 * connection. Success is reported as Either.Right(null).
 */
package com.elnera.superapp.domain.usecase.auth

import android.app.Application
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isNetworkAvailable
import com.elnera.common.utils.CustomException
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.AuthenticationRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class CreatePasswordUseCase(
    private val repository: AuthenticationRepository,
    private val application: Application,
    dispatcher: CoroutineDispatcher
): BaseUseCase<CreatePasswordUseCaseParam, Unit?>(dispatcher) {
    override suspend fun execute(param: CreatePasswordUseCaseParam): Either<SuperAppFailure, Unit?> {
        // Being offline throws CustomException instead of returning a Left.
        if(!application.isNetworkAvailable()) {
            throw CustomException(message = "Tidak ada koneksi internet")
        }
        // Exceptions from resetPassword are not caught here, so reaching the return means the call
        // completed.
        repository.resetPassword(token = param.token, password = param.password)
        return Either.Right(
            null
        )
    }

}
