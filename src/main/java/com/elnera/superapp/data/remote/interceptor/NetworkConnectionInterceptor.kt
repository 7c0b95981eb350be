/*
 * Throws NoInternetException before any request is sent when the device reports no network, and
 * otherwise passes the request on unchanged.
 */
package com.elnera.superapp.data.remote.interceptor

import android.content.Context
import com.elnera.common.extensions.isNetworkAvailable
import com.elnera.common.utils.NoInternetException
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class NetworkConnectionInterceptor (
    private val context: Context
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        if(!context.isNetworkAvailable()) {
            throw NoInternetException()
        }

        return chain.proceed(chain.request())
    }
}
