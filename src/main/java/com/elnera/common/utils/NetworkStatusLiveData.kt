/*
 * Publishes whether the device can actually reach the internet, not merely whether a network is
 * attached. Activation and every connectivity callback trigger a delayed HEAD probe to a fixed
 * endpoint. A 204 reply posts ONLINE, and any other reply or an I/O failure posts OFFLINE. Only
 * one probe job is kept at a time, and the callback stays registered only while the LiveData has
 * active observers.
 */
package com.elnera.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

@SuppressLint("MissingPermission")
class NetworkStatusLiveData(
    context: Context,
    coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher,
) :
    LiveData<NetworkStatus>() {
    companion object {
        private const val ONE_SECOND_MILLIS = 1000L
        /**
         * In seconds, used both for OkHttp's connect and read timeouts and, multiplied by
         * ONE_SECOND_MILLIS, for the 3000 ms wait before each probe.
         */
        private const val CONNECTION_TIMEOUT = 3L

        /**
         * A HEAD request here counts as online only when it gets 204; any other status, including
         * 200, posts OFFLINE.
         */
        private const val PING_URL = "https://clients3.google.com/generate_204"
    }

    private val scope = coroutineScope
    private val dispatcher = ioDispatcher
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var job: Job? = null
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            verifyInternetAccess()
        }

        override fun onLost(network: Network) {
            verifyInternetAccess()
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities,
        ) {
            verifyInternetAccess()
        }
    }

    private val client =
        OkHttpClient()
            .newBuilder()
            .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .build()

    private fun verifyInternetAccess() {
        // Cancelling first debounces the checks: if three callbacks arrive within 3 s, only the
        // last job outlives its delay and sends the request.
        job?.cancel()
        job =
            scope.launch(dispatcher) {
                delay(ONE_SECOND_MILLIS * CONNECTION_TIMEOUT)
                val request = Request.Builder().url(PING_URL).head().build()
                try {
                    val response = client.newCall(request).execute()
                    if (response.isSuccessful && response.code == HttpURLConnection.HTTP_NO_CONTENT) {
                        // Posting only on change avoids redundant observer notifications; the
                        // IOException branch below posts OFFLINE even when that is already the
                        // value.
                        if (value != NetworkStatus.ONLINE) {
                            postValue(NetworkStatus.ONLINE)
                        }
                    } else {
                        if (value != NetworkStatus.OFFLINE) {
                            postValue(NetworkStatus.OFFLINE)
                        }
                    }
                    response.close()
                } catch (e: IOException) {
                    postValue(NetworkStatus.OFFLINE)
                }
            }
    }

    override fun onActive() {
        super.onActive()
        verifyInternetAccess()
        val builder =
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            Timber.d(e)
        }
        job?.cancel()
    }
}
