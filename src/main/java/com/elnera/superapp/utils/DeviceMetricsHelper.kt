package com.elnera.superapp.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

/**
 * Helper class for retrieving device metrics like RAM usage at runtime.
 * Provides real-time memory information from the device.
 */
@Instrumented
class DeviceMetricsHelper(private val context: Context) {

    companion object
    
    data class DeviceMetrics(
        val totalRamMB: Long,           // Total RAM in MB
        val availableRamMB: Long,       // Available RAM in MB
        val usedRamMB: Long,            // Used RAM in MB
        val ramUsagePercent: Float,     // RAM usage as percentage (0-100)
        val isLowMemory: Boolean,       // Whether device is in low memory state
        val thresholdMB: Long           // Memory threshold in MB
    )
    
    /**
     * Retrieves current device metrics including RAM usage.
     * 
     * @return DeviceMetrics object with current memory information
     */
    @SuppressLint("UseKtx")
    fun getDeviceMetrics(): DeviceMetrics {
        return try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            // getMemoryInfo fills the passed object in place; the fields read below are empty
            // until it returns.
            activityManager.getMemoryInfo(memoryInfo)
            
            // Convert bytes to MB
            val totalRamMB = memoryInfo.totalMem / (1024 * 1024)
            // Integer division truncates, so values under 1 MB become 0.
            val availableRamMB = memoryInfo.availMem / (1024 * 1024)
            // Used memory comes from the truncated MB values, e.g. 8192 MB total and 3584 MB
            // available give 4608 MB used and 56.25 percent.
            val usedRamMB = totalRamMB - availableRamMB
            // Guards the division when total memory is reported below 1 MB.
            val ramUsagePercent = if (totalRamMB > 0) {
                (usedRamMB.toFloat() / totalRamMB.toFloat()) * 100f
            } else {
                0f
            }
            
            DeviceMetrics(
                totalRamMB = totalRamMB,
                availableRamMB = availableRamMB,
                usedRamMB = usedRamMB,
                ramUsagePercent = ramUsagePercent,
                isLowMemory = memoryInfo.lowMemory,
                thresholdMB = memoryInfo.threshold / (1024 * 1024)
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to get device metrics")
            // Any failure yields all-zero metrics, so a totalRamMB of 0 is the only sign that
            // reading failed.
            DeviceMetrics(
                totalRamMB = 0,
                availableRamMB = 0,
                usedRamMB = 0,
                ramUsagePercent = 0f,
                isLowMemory = false,
                thresholdMB = 0
            )
        }
    }
}
