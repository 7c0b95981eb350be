/*
 * Resolves InAppUpdateManager from the component's Koin scope the first time the returned Lazy is
 * read.
 */
package com.elnera.superapp.ui.fragmenthome

import org.koin.core.annotation.KoinInternalApi
import com.elnera.superapppublic.utils.InAppUpdateManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Helper function to inject InAppUpdateManager.
 */
@OptIn(KoinInternalApi::class)
fun android.content.ComponentCallbacks.injectInAppUpdateManager(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<InAppUpdateManager> {
    return kotlin.lazy {
        // The instance is kept in the Lazy afterward, so the property holds a single
        // InAppUpdateManager for as long as it lives.
        getKoinScope()
            .get<InAppUpdateManager>(clazz = InAppUpdateManager::class, qualifier, parameters)
    }
}
