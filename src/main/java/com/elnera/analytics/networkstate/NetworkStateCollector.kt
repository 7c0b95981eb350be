/*
 * Samples the device's active transport and signal quality in the background and stores them as
 * labels in NetworkStatePreferences. Callers later copy these labels into analytics properties.
 * start() runs collect() in a loop on an IO scope, pausing for the remote-config interval between
 * runs, and stop() cancels that loop. collect() chooses WiFi or cellular and calls the matching
 * signal method, which writes the strength label before collect() writes the type label. Both add
 * methods read only the stored labels and never trigger a collection. Starting, and adding
 * properties, happen only while isMaintenanceEnabled() is true.
 */
package com.elnera.analytics.networkstate

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.common.userdata.NetworkStatePreferences
import com.elnera.common.utils.CommonRemoteConfig
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

@Instrumented
class NetworkStateCollector(
    private val context: Context,
    private val networkStatePreferences: NetworkStatePreferences,
    private val commonRemoteConfig: CommonRemoteConfig
) {

    /**
     * SupervisorJob keeps the scope alive after a child is cancelled or fails, so start() can
     * launch again after stop().
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Tracks only the periodic loop, not the one-shot initial collection.
     */
    private var collectionJob: Job? = null

    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Collects current network type and signal strength once
     */
    private fun collect() {
        try {
            // WiFi is checked first, so a network that reports both transports is labelled "WIFI".
            val networkType = when {
                hasWifiTransport() -> {
                    collectWifiSignal()
                    "WIFI"
                }

                hasCellularTransport() -> {
                    collectCellularSignal()
                    "MOBILE"
                }

                else -> "NONE"
            }

            networkStatePreferences.setNetworkType(networkType)
        } catch (e: Exception) {
            Timber.e(e, "Error collecting network state")
            // Transport checks rethrow their errors into this catch, so a failed check clears the
            // stored labels. The add methods then use "NONE" or "Unknown" for any value that reads
            // back as null.
            networkStatePreferences.clear()
        }
    }

    /**
     * Collects WiFi signal strength
     */
    private fun collectWifiSignal() {
        try {
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

            val rssi = wifiManager.connectionInfo.rssi
            // The comparisons are strict, so -67 gives "Good", -70 gives "Moderate" and -80 gives
            // "Poor".
            val wifiState = when {
                rssi > NetworkStateConstants.WifiRssi.EXCELLENT -> "Excellent"
                rssi > NetworkStateConstants.WifiRssi.GOOD -> "Good"
                rssi > NetworkStateConstants.WifiRssi.MODERATE -> "Moderate"
                else -> "Poor"
            }
            networkStatePreferences.setNetworkState(wifiState)
        } catch (e: Exception) {
            Timber.e(e, "Error collecting WiFi signal")
            networkStatePreferences.setNetworkState("Unknown")
        }
    }

    /**
     * Collects mobile signal strength
     */
    @SuppressLint("MissingPermission")
    private fun collectCellularSignal() {
        try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            // A value of -1 means no reading, and it ends up as "Unknown".
            var signalLevel = -1

            // On Q and above a null signalStrength leaves the level at -1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ -> TelephonyManager.signalStrength
                telephonyManager.signalStrength?.let {
                    signalLevel = it.level
                }
            } else {
                // Check location permission
                val hasLocationPermission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == android.content.pm.PackageManager.PERMISSION_GRANTED

                // Without coarse location permission the method stores "Unknown" and returns
                // before the level mapping.
                if (!hasLocationPermission) {
                    networkStatePreferences.setNetworkState("Unknown")
                    return
                }

                // Below Android 10 -> TelephonyManager.allCellInfo
                val cellInfo = telephonyManager.allCellInfo
                // Each recognised cell overwrites signalLevel, so the last recognised cell in the
                // list decides. Other cell types, or a null list, leave the previous value.
                cellInfo?.forEach {
                    var level = -1
                    when (it) {
                        is CellInfoGsm -> level = it.cellSignalStrength.level
                        is CellInfoCdma -> level = it.cellSignalStrength.level
                        is CellInfoLte -> level = it.cellSignalStrength.level
                        is CellInfoWcdma -> level = it.cellSignalStrength.level
                    }
                    if (level != -1) signalLevel = level
                }
            }

            // Level 3 maps to "Good", and 0 or -1 map to "Unknown".
            val mobileState = when {
                signalLevel >= 4 -> "Excellent"
                signalLevel >= 3 -> "Good"
                signalLevel >= 2 -> "Moderate"
                signalLevel >= 1 -> "Poor"
                else -> "Unknown"
            }
            networkStatePreferences.setNetworkState(mobileState)
        } catch (e: Exception) {
            Timber.e(e, "Error collecting mobile signal")
            networkStatePreferences.setNetworkState("Unknown")
        }
    }

    /**
     * Checks if device is connected to cellular network
     */
    private fun hasCellularTransport(): Boolean {
        return try {
            // A missing active network or missing capabilities gives false. Exceptions are logged
            // and rethrown so that collect() handles them.
            connectivityManager.activeNetwork
                ?.let { connectivityManager.getNetworkCapabilities(it) }
                ?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
        } catch (e: Exception) {
            Timber.e(e, "Error in network context operation")
            throw e
        }
    }

    /**
     * Checks if device is connected via WiFi
     */
    private fun hasWifiTransport(): Boolean {
        return try {
            connectivityManager.activeNetwork
                ?.let { connectivityManager.getNetworkCapabilities(it) }
                ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        } catch (e: Exception) {
            Timber.e(e, "Error in network context operation")
            throw e
        }
    }

    /**
     * Add network properties to an AnalyticsEvent
     */
    fun addNetworkProperties(properties: AnalyticsEvent) {
        // Nothing is added while isMaintenanceEnabled() is false, and the same gate applies in the
        // Map overload.
        if (!commonRemoteConfig.isMaintenanceEnabled()) return
        properties.put(
            "network_type",
            AnalyticsEvent.Param.StringParam(networkStatePreferences.getNetworkType() ?: "NONE")
        )
        properties.put(
            "network_strength",
            AnalyticsEvent.Param.StringParam(networkStatePreferences.getNetworkState() ?: "Unknown")
        )
    }

    /**
     * Add network properties to Map
     */
    fun addNetworkProperties(properties: MutableMap<String, Any?>) {
        if (!commonRemoteConfig.isMaintenanceEnabled()) return
        // Missing stored values fall back to "NONE" for the type and "Unknown" for the strength.
        properties["network_type"] = networkStatePreferences.getNetworkType() ?: "NONE"
        properties["network_strength"] = networkStatePreferences.getNetworkState() ?: "Unknown"
    }

    /**
     * Start periodic data collection
     */
    fun start() {
        // The gate is checked only here, so a loop that is already running keeps going if the flag
        // later turns off.
        if (!commonRemoteConfig.isMaintenanceEnabled()) return
        // This value is in milliseconds and is used directly as the pause between
        // collections.
        val collectionInterval = commonRemoteConfig.getCacheExpiryMillis()

        // Cancelling the previous loop means repeated start() calls leave a single periodic loop.
        collectionJob?.cancel()

        // The loop collects first and then waits. An interval of 60000 gives about one collection
        // per minute until stop() or cancellation.
        collectionJob = scope.launch {
            while (isActive) {
                collect()
                delay(collectionInterval)
            }
        }

        // Initial collection
        scope.launch {
            collect()
        }
    }

    /**
     * Stop periodic data collection
     */
    fun stop() {
        // Only the loop is cancelled, and the scope stays usable so start() can be called again.
        collectionJob?.cancel()
        collectionJob = null
    }
}
