package com.elnera.common.navigation

import android.content.Context
import android.content.Intent
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Interface ini memungkinkan pembuatan Intent
 * untuk Monitoring module tanpa mengetahui implementasi aslinya.
 */
@Instrumented
interface MonitoringNavigationContract {
    /**
     * Membuat intent untuk membuka Monitoring module
     * @param context Android Context
     * @param userId User ID
     * @return Intent untuk membuka Monitoring activity
     */
    fun createMonitoringIntent(context: Context, userId: String): Intent
}
