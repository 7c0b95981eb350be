/*
 * Provider wrapper that returns the same CustomDebugSecretProvider on every get call; that
 * instance is created once, when this wrapper is constructed.
 */
package com.elnera.common.appcheck

import com.google.firebase.appcheck.debug.InternalDebugSecretProvider
import com.google.firebase.inject.Provider
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CustomProvider : Provider<InternalDebugSecretProvider> {
    private val debugSecretProvider = CustomDebugSecretProvider()
    override fun get(): InternalDebugSecretProvider {
        return debugSecretProvider
    }
}
