package com.elnera.analytics.networkstate

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object NetworkStateConstants {
    // WiFi RSSI thresholds (in dBm)
    object WifiRssi {
        /**
         * Readings exactly at a threshold fall one band lower.
         */
        const val EXCELLENT = -67
        const val GOOD = -70
        const val MODERATE = -80
        // Anything at or below MODERATE is considered Poor
    }

}
