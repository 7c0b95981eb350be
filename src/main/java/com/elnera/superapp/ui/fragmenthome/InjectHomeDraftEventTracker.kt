/*
 * Gives a ComponentCallbacks owner a HomeDraftEventTracker that is resolved lazily through Koin.
 */
package com.elnera.superapp.ui.fragmenthome

import org.koin.core.annotation.KoinInternalApi
import com.elnera.superapp.helper.HomeDraftEventTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Helper function to inject HomeDraftEventTracker.
 */
@OptIn(KoinInternalApi::class)
fun android.content.ComponentCallbacks.injectHomeDraftEventTracker(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<HomeDraftEventTracker> {
    return kotlin.lazy {
        // Resolution waits for the first read, so the property can be declared before Koin starts
        // as long as it is not read earlier.
        getKoinScope()
            .get<HomeDraftEventTracker>(clazz = HomeDraftEventTracker::class, qualifier, parameters)
    }
}
