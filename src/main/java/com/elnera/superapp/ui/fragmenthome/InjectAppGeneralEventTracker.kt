/*
 * Lets a ComponentCallbacks owner declare an AppGeneralEventTracker property that is resolved from
 * its Koin scope on first read.
 */
package com.elnera.superapp.ui.fragmenthome

import org.koin.core.annotation.KoinInternalApi
import com.elnera.superapp.helper.AppGeneralEventTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Helper function to inject AppGeneralEventTracker.
 */
@OptIn(KoinInternalApi::class)
fun android.content.ComponentCallbacks.injectAppGeneralEventTracker(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<AppGeneralEventTracker> {
    // The default lazy mode is synchronized, so concurrent first reads still call Koin only once.
    return kotlin.lazy {
        getKoinScope()
            .get<AppGeneralEventTracker>(clazz = AppGeneralEventTracker::class, qualifier, parameters)
    }
}
