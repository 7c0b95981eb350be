/*
 * Implements AppExecutors with a private Executor that hands each command to the main thread's
 * looper.
 */
package com.elnera.superapp.utils

import android.os.Handler
import android.os.Looper
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.Executor

@Instrumented
class AppExecutorsImpl : AppExecutors {

    companion object

    private class MainThreadExecutor : Executor {
        private val mainHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // Posting only queues the command, so it runs later and never inside execute.
            mainHandler.post(command)
        }
    }
}
