/*
 * Builds the App Check provider that Firebase uses. Each create call returns a new
 * DebugAppCheckProvider for the given app, wired to one shared secret provider and one shared
 * thread pool.
 */
package com.elnera.common.appcheck

import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.AppCheckProvider
import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.debug.internal.DebugAppCheckProvider
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@Instrumented
class CustomAppCheckProviderFactory : AppCheckProviderFactory {
    private val sequence = 1
    private val threadFactory = SimpleThreadFactory()
    /**
     * Core and maximum size are both 2, so at most two tasks run at once and the rest wait in the
     * unbounded queue.
     */
    private val executor = ThreadPoolExecutor(
        2,
        2,
        60L,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(),
        threadFactory
    )
    private val secretProvider = CustomProvider()

    override fun create(firebaseApp: FirebaseApp): AppCheckProvider {
        // The same executor fills all three executor parameters.
        return DebugAppCheckProvider(
            firebaseApp,
            secretProvider,
            executor,
            executor,
            executor
        )
    }

    companion object {
        private val instance = CustomAppCheckProviderFactory()
    }
}
