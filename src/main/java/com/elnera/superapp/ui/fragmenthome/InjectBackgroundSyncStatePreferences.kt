/*
 * Supplies BackgroundSyncStatePreferences as a lazy delegate for any ComponentCallbacks, passing
 * the optional qualifier and parameters through to Koin.
 */
package com.elnera.superapp.ui.fragmenthome

import org.koin.core.annotation.KoinInternalApi
import com.elnera.superapp.data.preferences.BackgroundSyncStatePreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Helper function to inject BackgroundSyncStatePreferences.
 */
@OptIn(KoinInternalApi::class)
fun android.content.ComponentCallbacks.injectBackgroundSyncStatePreferences(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<BackgroundSyncStatePreferences> {
    return kotlin.lazy {
        // The lookup runs on first read, so a missing Koin definition surfaces then rather than
        // when the property is declared.
        getKoinScope()
            .get<BackgroundSyncStatePreferences>(clazz = BackgroundSyncStatePreferences::class, qualifier, parameters)
    }
}
