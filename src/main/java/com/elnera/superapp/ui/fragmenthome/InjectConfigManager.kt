/*
 * Resolves ConfigManager from the caller's Koin scope once, on the first read of a property
 * delegated to the returned Lazy.
 */
package com.elnera.superapp.ui.fragmenthome

import org.koin.core.annotation.KoinInternalApi
import com.elnera.superapppublic.config.ConfigManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Helper function to inject ConfigManager.
 */
@OptIn(KoinInternalApi::class)
fun android.content.ComponentCallbacks.injectConfigManager(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<ConfigManager> {
    // The default lazy is synchronized, giving one resolution even if several threads read
    // together.
    return kotlin.lazy {
        getKoinScope()
            .get<ConfigManager>(clazz = ConfigManager::class, qualifier, parameters)
    }
}
