/*
 * Adds the gateway headers to each outgoing request: a fixed protocol version, a random
 * correlation ID, the stored access token as a bearer token, and hashed device and app
 * fingerprints. The headers are built on a copy of the request. If any step except the device
 * fingerprint throws, the copy is thrown away and the original request goes out with none of these
 * headers.
 */
package com.elnera.superapp.data.remote.interceptor

import com.elnera.common.security.SecurityUtils
import com.elnera.common.userdata.UserManagerPreferences
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import java.util.UUID

internal class KrakendHeaderInterceptor(
    private val userManagerPreferences: UserManagerPreferences,
    private val securityUtils: SecurityUtils,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val request = try {
            val requestBuilder = originalRequest.newBuilder()

            // 1. Protocol Version Header
            requestBuilder.addHeader("X-Protocol-Version", "192")

            // 2. Correlation ID for request tracking
            val correlationId = UUID.randomUUID().toString()
            requestBuilder.addHeader("X-Correlation-ID", correlationId)

            //3. Authorization Header
            val accessToken = userManagerPreferences.getAccessToken()
            // Null, empty or whitespace-only tokens are skipped, so unauthenticated calls carry no
            // Authorization header.
            if (!accessToken.isNullOrBlank()) {
                requestBuilder.addHeader("Authorization", "Bearer $accessToken")
            }

            //4. Device Fingerprint Header using the hashed AppSetId
            try {
                // Blocks the OkHttp thread on the suspending AppSetId lookup and hashes the
                // already hashed value again; a null result is hashed as an empty string.
                runBlocking {
                    val stringSuspended = securityUtils.getSuspendAppSetIdWithHash()
                    val digestedStringSus = securityUtils.sha256String(stringSuspended.orEmpty())
                    requestBuilder.addHeader("X-Device-Fingerprint", digestedStringSus)
                }
            } catch (ex: Exception) {
                // A failure here drops only X-Device-Fingerprint, and the other headers are still
                // sent.
                Timber.w("Failure get get app id ")
            }


            //5. App Fingerprint Header
            val digestedString = securityUtils.sha256String(
                securityUtils.getSSID()
            )
            requestBuilder.addHeader("X-App-Fingerprint", digestedString)

            requestBuilder.build()

        } catch (ex: Exception) {
            Timber.e(ex, "Error in interceptor, proceeding with original request")
            originalRequest
        }

        return chain.proceed(request)
    }
}
