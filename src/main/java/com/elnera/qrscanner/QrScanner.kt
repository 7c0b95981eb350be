/*
 * Runs a barcode scan for a ComponentActivity and reports the outcome through two callbacks.
 * launch() starts QrScannerActivity as the capture screen through a ScanContract launcher. The
 * result comes back to handleScanResult, which passes the scanned text to onSuccess or a message
 * to onFailure. An exception thrown while launching also ends in onFailure.
 */
package com.elnera.qrscanner

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import com.elnera.common.extensions.valueOrDefault
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class QrScanner(
    private val activity: ComponentActivity,
    private val onSuccess: (String) -> Unit,
    private val onFailure: (String) -> Unit
) {
    /**
     * The launcher is registered when the object is constructed. AndroidX allows
     * registerForActivityResult only before the activity reaches STARTED, so create the QrScanner
     * early, for example during onCreate.
     */
    private val launcher: ActivityResultLauncher<ScanOptions> =
        activity.registerForActivityResult(ScanContract()) {
            handleScanResult(it)
        }

    private fun handleScanResult(result: ScanIntentResult) {
        // Null contents means no code was read. With no original intent the scan was cancelled.
        // When the intent carries the missing-permission extra, the failure message says so. Any
        // other null-contents result calls neither callback.
        if (result.contents == null) {
            val originalIntent = result.originalIntent
            if (originalIntent == null) {
                LogInstrumentation.d(this.javaClass.simpleName, "Cancelled scan")
                onFailure("Cancelled")
            } else if (originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                LogInstrumentation.d(
                    this.javaClass.simpleName,
                    "Cancelled scan due to missing camera permission"
                )
                onFailure("Cancelled due to missing camera permission")
            }
        } else {
            LogInstrumentation.d(this.javaClass.simpleName, "Scanned")
            // The contents are non-null in this branch, so onSuccess always receives the decoded
            // text.
            onSuccess(result.contents)
        }
    }

    fun launch() {
        try {
            val options = ScanOptions().setCaptureActivity(QrScannerActivity::class.java)
            // Both setting up the options and launching are inside the try, so any failure here
            // reaches onFailure rather than propagating to the caller.
            launcher.launch(options)
        } catch (e: Exception) {
            LogInstrumentation.e(QrScanner::class.java.simpleName, "launch: $e")
            onFailure(e.message.valueOrDefault("Terjadi kesalahan"))
        }
    }
}
