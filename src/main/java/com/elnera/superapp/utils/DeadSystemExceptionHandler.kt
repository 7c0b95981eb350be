package com.elnera.superapp.utils

import android.os.DeadSystemException
import android.os.Handler
import android.os.Looper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

/**
 * Uncaught exception handler for DeadSystemException.
 * It reports the exception as non-fatal and prevents the app from crashing;
 * all other exceptions go to the previous default handler.
 */
@Instrumented
class DeadSystemExceptionHandler : Thread.UncaughtExceptionHandler {

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    init {
        // Captured at construction, before this instance can be installed, so other exceptions go
        // to whatever handler was set then; if none was set, they are dropped.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    /**
     * Reports the DeadSystemException to Firebase Crashlytics as a non-fatal error.
     */
    private fun reportDeadSystemException(e: Throwable) {
        FirebaseCrashlytics.getInstance().apply {
            recordException(e)
        }
        Timber.tag("DeadSystemExceptionHandler").d(e, "DeadSystemException handled")

    }


    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Check if the exception is a DeadSystemException
        if (throwable is android.os.DeadSystemException) {
            // Handle the DeadSystemException by logging non-fatal info on the main thread
            Handler(Looper.getMainLooper()).post {
                reportDeadSystemException(throwable)
            }
            // Don't call default handler to prevent crash
            return
        }
        
        // For other exceptions, use the default handler
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
