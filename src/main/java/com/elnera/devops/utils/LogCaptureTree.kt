/*
 * Extends Timber.Tree, but its log override has an empty body, so messages sent to it have no
 * effect.
 */
package com.elnera.devops.utils

import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

@Instrumented
class LogCaptureTree : Timber.Tree() {

    companion object {
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
