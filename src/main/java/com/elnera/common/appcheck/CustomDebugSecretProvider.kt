/*
 * Debug-secret source for App Check whose getDebugSecret returns one fixed string literal on every
 * call.
 */
package com.elnera.common.appcheck

import com.google.firebase.appcheck.debug.InternalDebugSecretProvider
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CustomDebugSecretProvider : InternalDebugSecretProvider {
    override fun getDebugSecret(): String {
        return ""
    }
}
