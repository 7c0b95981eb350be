/*
 * Retries requests that come back 401 by refreshing the token once, and logs the user out when the
 * refresh fails. intercept sends the request first, and hands over to handleNewAuth only when
 * shouldRefreshToken holds. handleNewAuth calls the lazily built use case, saves the new tokens
 * and resends the request with a new Authorization header. The terms-accepted preference works as
 * a gate: a failed refresh sets it to true, and shouldRefreshToken then stays false for later
 * 401s. One mutex is held across the whole exchange.
 */
package com.elnera.superapp.data.remote.interceptor

import arrow.core.Either
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.isNullOrFalse
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.superapp.domain.usecase.RefreshTokenKeycloakUseCase
import com.elnera.superapp.domain.usecase.RefreshTokenKeycloakUseCaseParam
import com.elnera.superapppublic.bus.AutoLogoutEvent
import com.elnera.superapppublic.bus.NYBusWrapper
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.IOException

internal class AuthenticationKrakendInterceptor(
    private val userManagerPreferences: UserManagerPreferences,
    private val refreshTokenUseCase: Lazy<RefreshTokenKeycloakUseCase>,
    private val nyBusWrapper: NYBusWrapper
) : Interceptor {

    /**
     * Locked for all of intercept, including the network calls, so only one request at a time
     * passes through this interceptor.
     */
    private val mutex = Mutex()

    /**
     * Builds a local 401 with an empty body, returned without any network call when the refresh
     * fails.
     */
    private fun unauthorizedResponse(
        request: Request,
        message: String,
    ) = Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
        .code(401).message(message).body(ResponseBody.create(null, "")).build()

    private suspend fun handleNewAuth(chain: Interceptor.Chain, request: Request): Response {
        try {
            // Reads the refresh token only after the first 401, so it uses whatever the last
            // successful refresh stored.
            val param = RefreshTokenKeycloakUseCaseParam(
                userManagerPreferences.getRefreshToken()
            )
            return when (val result = refreshTokenUseCase.value(param)) {
                is Either.Right -> {
                    // Stores the new access and refresh tokens; setting isTermsAccepted to false lets
                    // later 401s refresh again.
                    val newToken = result.value.apply {
                        userManagerPreferences.setAccessToken(this.accessToken)
                        userManagerPreferences.setRefreshToken(this.refreshToken)
                        userManagerPreferences.setTermsAccepted(false)
                    }
                    // header() replaces any existing Authorization value instead of adding a
                    // second one; the retried response is returned as it is, even if it is another
                    // 401.
                    val newRequest = request.withBearerToken(newToken.accessToken)
                    return chain.proceed(newRequest)
                }

                is Either.Left -> {
                    Timber.d(
                        Throwable("New auth: Failed to refresh token: ${result.value.message}")
                    )
                    //Force relogin
                    userManagerPreferences.setTermsAccepted(true)
                    // Listeners to AutoLogoutEvent handle the logout; with the flag now true,
                    // later 401s pass straight through without a refresh.
                    nyBusWrapper.getBus().post(AutoLogoutEvent(result.value.message))
                    val originalRequest = chain.request()
                    unauthorizedResponse(originalRequest, "Token refresh failed")
                }
            }
        } catch (ex: IOException) {
            // I/O errors from the retried call or the use case reach OkHttp's caller unchanged.
            throw ex
        } catch (ex: Exception) {
            // This branch also posts a logout, but it leaves the terms-accepted flag unchanged, so
            // the next 401 tries the refresh again.
            Timber.d(Throwable("New auth: Error refreshing token: ${ex.message}"))
            nyBusWrapper.getBus().post(AutoLogoutEvent(ex.message.toString()))
            val originalRequest = chain.request()
            return unauthorizedResponse(originalRequest, ex.message ?: "Unknown error")
        }
    }

    /**
     * runBlocking lets OkHttp's blocking API call the suspending use case and mutex, and it holds
     * the calling thread until a response is ready.
     */
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        mutex.withLock {
            try {
                val request = chain.request().newBuilder().build()
                val response = chain.proceed(request)
                // Example: a 200, or a 401 with no stored refresh token or with the flag already
                // true, is returned untouched here.
                if (!response.shouldRefreshToken()) return@runBlocking response
                // The first response is closed before the retry so that its connection is
                // released.
                response.close()
                return@runBlocking handleNewAuth(chain,request)
            } catch (ex: IOException) {
                throw ex
            } catch (ex: Exception) {
                // Any other exception becomes a synthetic 500, so callers never see it thrown; I/O
                // failures from proceed are rethrown.
                Timber.d(Throwable("Error in interceptor: ${ex.message}"))
                return@runBlocking Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(500)
                    .message("Error during token refresh: ${ex.message}")
                    .body(ResponseBody.create(null, ""))
                    .build()
            }
        }
    }

    private fun Request.withBearerToken(s: String): Request = this.newBuilder()
        .header("Authorization", "Bearer $s")
        .build()

    /**
     * True only for a 401 when a non-empty refresh token is stored and the terms-accepted flag is
     * null or false.
     */
    private fun Response.shouldRefreshToken(): Boolean {
        return this.code == 401 && userManagerPreferences.getRefreshToken().isNotNullOrEmpty()
                && userManagerPreferences.isTermsAccepted().isNullOrFalse()
    }
}
