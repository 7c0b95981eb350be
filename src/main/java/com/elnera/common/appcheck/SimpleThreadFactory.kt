/*
 * Thread factory that wraps each runnable in a plain new Thread, setting no custom name, priority
 * or daemon flag.
 */
package com.elnera.common.appcheck

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.ThreadFactory

@Instrumented
class SimpleThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable?): Thread {
        return Thread(runnable)
    }
}
