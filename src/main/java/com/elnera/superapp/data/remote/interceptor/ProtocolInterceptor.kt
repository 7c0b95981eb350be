/*
 * Adds an Accept header that names the app's vendor JSON media type, using the same version value
 * that KrakendHeaderInterceptor sends as X-Protocol-Version, and otherwise forwards the request
 * unchanged.
 */
package com.elnera.superapp.data.remote.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class ProtocolInterceptor : Interceptor {

    companion object

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain
            .request()
            .newBuilder()
            .addHeader(
                "Accept",
                "application/vnd.amartha.superapp+json;version=192"
            )
        return chain.proceed(requestBuilder.build())
    }
}
