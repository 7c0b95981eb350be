/*
 * Builds one TLS SSLContext from the given provider and trust manager at construction. Each call
 * to createSslSocketFactory wraps that context's socket factory in InternalSSLSocketFactory and
 * returns null if the wrapping throws.
 */
package com.elnera.common.helper

import java.security.Provider

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * Class that initiates the ssl Context.
 */
class NetworkHelper(
    tm: X509TrustManager,
    conscrypt: Provider
) {
    private var sslContext: SSLContext =
        SSLContext.getInstance("TLS", conscrypt)

    init {
        sslContext.init(null, arrayOf<TrustManager>(tm), null)
    }

    fun createSslSocketFactory(): SSLSocketFactory? {

        return try {
            InternalSSLSocketFactory(sslContext.socketFactory)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
