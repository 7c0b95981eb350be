package com.elnera.superapp.utils

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

/**
 * Tells whether the app runs on an emulator, from the build properties that the Android emulator
 * images (generic, goldfish/ranchu, sdk_gphone), Genymotion and the SDK's system images report,
 * and the network operator name that the emulator's radio gives ("Android").
 */
class EmulatorDetector(private val context: Context) {

    fun isEmulator(): Boolean {
        val fingerprint = Build.FINGERPRINT.orEmpty()
        val model = Build.MODEL.orEmpty()
        val hardware = Build.HARDWARE.orEmpty()
        val product = Build.PRODUCT.orEmpty()
        return fingerprint.startsWith("generic") ||
            fingerprint.contains("emulator") ||
            fingerprint.contains("sdk_gphone") ||
            model.contains("google_sdk") ||
            model.contains("Emulator") ||
            model.contains("Android SDK built for") ||
            Build.MANUFACTURER.orEmpty().contains("Genymotion") ||
            (Build.BRAND.orEmpty().startsWith("generic") && Build.DEVICE.orEmpty().startsWith("generic")) ||
            hardware.contains("goldfish") ||
            hardware.contains("ranchu") ||
            product.contains("sdk") && (product.contains("google") || product.contains("x86") || product.contains("gphone")) ||
            networkOperatorName() == "Android"
    }

    private fun networkOperatorName(): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
}
