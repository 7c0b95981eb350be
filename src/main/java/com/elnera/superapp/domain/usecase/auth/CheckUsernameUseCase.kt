/*
 * Looks up a username on the server and reconciles the locally stored session with the answer. If
 * the 2FA flag differs from the stored state, it ends the Keycloak session and logs out locally; a
 * different user with biometrics on also ends the Keycloak session. The new 2FA flag is then saved
 * as remember-me.
 */
package com.elnera.superapp.domain.usecase.auth

import android.app.Application
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isNetworkAvailable
import com.elnera.common.utils.CustomException
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.model.auth.LoginUsernameDomain
import com.elnera.superapp.domain.repository.AuthenticationRepository
import com.elnera.superapp.domain.usecase.LogoutKeycloakUseCase
import com.elnera.superapp.domain.usecase.LogoutKeycloakUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class CheckUsernameUseCase(
    private val repository: AuthenticationRepository,
    private val logoutKeycloakUseCase: LogoutKeycloakUseCase,
    private val application: Application,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<String, LoginUsernameDomain>(dispatcher) {

    override suspend fun execute(username: String): Either<SuperAppFailure, LoginUsernameDomain> {
        // A missing connection is thrown as CustomException, not returned as a Left.
        if(!application.isNetworkAvailable()){
            throw CustomException(message = "Tidak ada koneksi internet")
        }
        val res = repository.loginWithUsername(username)
        // These reads come before any logout or setRememberMe, so they reflect the previous
        // session's state; the saved username is taken from getAccessToken.
        val wasLoggedIn2fa = repository.isLoggedIn()
        val savedUsername = repository.getAccessToken()
        val wasBioEnabled = repository.isBiometricEnabled()
        // On a 2FA mismatch, biometrics are disabled as well as both sessions being ended.
        if(res.is2faEnabled != wasLoggedIn2fa) {
            logoutKeycloakUseCase.invoke(LogoutKeycloakUseCaseParam("",""))
            repository.setBiometricEnabled(false)
            repository.logout()
        } else {
            // The 2FA flag matches, but a different user with biometrics on only ends the Keycloak
            // session, and local state is kept.
            if(savedUsername != username && wasBioEnabled) {
                logoutKeycloakUseCase.invoke(LogoutKeycloakUseCaseParam("",""))
            }
        }
        repository.setRememberMe(res.is2faEnabled)
        return Either.Right(
            res
        )
    }
}
